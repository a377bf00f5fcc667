/*
 * Keeps only letters, period, underscore, hyphen, apostrophe and space, and drops everything else,
 * including digits.
 */
package app.common

object NameCharFilter : (CharSequence) -> String {

    override fun invoke(input: CharSequence): String {

        return buildString {

            for (char in input) {
                // isLetter accepts letters from any script, so "Zoë 2" becomes "Zoë ".
                if (char.isLetter()
                        || char == '.'
                        || char == '_'
                        || char == '-'
                        || char == '\''
                        || char == ' ') {
                    append(char)
                }
            }

        }

    }

}
