/*
 * Strips text down to its digits and keeps at most the first nine, so "12-345-678-90" becomes
 * "123456789". FormattedFieldBase receives it with a "$" insertion at position 0.
 */
package app.common

import app.analytics.CollectionUtils

object DigitsMask : FormattedFieldBase(
    stripper = DigitsMaskFunction,
    insertions = CollectionUtils.mapOf(0 to "$")
) {
    object DigitsMaskFunction : (CharSequence)->String {
        override fun invoke(s: CharSequence): String {
            val sb = StringBuilder()
            for (i in 0 until s.length) {
                val ch = s[i]
                if (Character.isDigit(ch)) {
                    sb.append(ch)
                }
            }
            return sb.take(9).toString()
        }

    }
}
