/*
 * Ignores its Unit argument and returns the holder owner's current state, possibly null.
 */
package app.account.preferences

internal class StateSelector(holder: AccountStateHolder) : (Unit) -> AccountPreferencesState? {
    private val holder = holder
    override fun invoke(p1: Unit): AccountPreferencesState? {
        return holder.owner.currentState()
    }
}
