/*
 * Asks the fragment's refreshViewModel to refresh each time it is invoked, and keeps no state.
 */
package app.account.preferences

import com.solretia.weenergies.screens.settings.account.AccountPreferencesFragment

internal class AccountRefreshAction(private val fragment: AccountPreferencesFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.refreshViewModel.refresh()
    }
}
