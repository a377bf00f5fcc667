/*
 * Ignores its Unit argument and returns the nickname of the given NicknameUpdateContext.
 */
package app.account.preferences

internal class IdSelector(context: NicknameUpdater.NicknameUpdateContext) : (Unit) -> String {
    private val context = context
    override fun invoke(p1: Unit): String {
        return context.nickname
    }
}
