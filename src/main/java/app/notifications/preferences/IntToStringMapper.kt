/*
 * Formats an Int as decimal text, for example 100 to "100".
 */
package app.notifications.preferences

object IntToStringMapper : (Int) -> String {
    override operator fun invoke(p1: Int): String {
        return p1.toString()
    }
}
