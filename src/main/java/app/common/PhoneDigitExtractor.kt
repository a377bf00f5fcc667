/*
 * Keeps only digit characters and returns at most the first ten; for example, "x9y8" gives "98".
 */
package app.common

object PhoneDigitExtractor : (CharSequence) -> String {
    override fun invoke(
        text: CharSequence
    ): String =
        text
            .filter { it.isDigit() }
            .take(10)
            .toString()
}
