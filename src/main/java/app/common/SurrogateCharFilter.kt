/*
 * Copies the input but drops every UTF-16 surrogate char, so both halves of each character outside
 * the Basic Multilingual Plane are removed.
 */
package app.common

object SurrogateCharFilter : (CharSequence) -> String {

    override fun invoke(input: CharSequence): String {

        return buildString {

            var index = 0
            while (index < input.length) {
                val char = input[index]

                // The range covers both high and low surrogates, so "a😀b" becomes "ab".
                if (char !in '\uD800'..'\uDFFF') {
                    append(char)
                }

                ++index

            }

        }

    }

}
