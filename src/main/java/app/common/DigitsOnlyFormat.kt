/*
 * Configures FormattedFieldBase with a filter that drops non-digit characters and keeps the first
 * four digits.
 */
package app.common

object DigitsOnlyFormat : FormattedFieldBase(DigitsOnlyFilter, emptyList()) {
    private object DigitsOnlyFilter : (CharSequence) -> String {
        override fun invoke(it: CharSequence): String = StringBuilder().apply {
            for (i in 0 until it.length) {
                val char = it[i]
                // isDigit accepts any Unicode digit, not only ASCII 0-9.
                if (char.isDigit()) {
                    append(char)
                }
            }
        }.take(4).toString() // keep at most 4 digits
    }
}
