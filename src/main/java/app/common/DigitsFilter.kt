/*
 * Keeps only the digit characters of the input, then cuts the result to at most nine.
 */
package app.common

object DigitsFilter : (CharSequence) -> String {
	override fun invoke(it: CharSequence): String =
			buildString {
				it.forEach { ch -> if (Character.isDigit(ch)) append(ch) }
			}
					.take(9)
}
