/*
 * Converts an Int to its decimal string, for example 42 to "42".
 */
package app.notifications.preferences

object IntToStringMapper2 : (Int) -> String {
    override fun invoke(input: Int) = input.toString()
}
