/*
 * Does the same decimal formatting as IntToStringMapper, used here for the previous threshold.
 */
package app.notifications.preferences

object IntToStringMapperAlt : (Int) -> String {
    override operator fun invoke(p1: Int): String {
        return p1.toString()
    }
}
