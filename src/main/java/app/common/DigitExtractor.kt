/*
 * Keeps only the digit characters and returns at most the first ten; for example, "a1b2c3" gives
 * "123".
 */
package app.common

object DigitExtractor : (CharSequence) -> String {

    override fun invoke(
        text: CharSequence
    ): String =
        text
            .filter { it.isDigit() }
            .take(10)
            .toString()
}
