/*
 * Emits a signal on the refreshed subject of the fragment's refresh view model and touches nothing
 * else.
 */
package app.account.preferences

import app.base.unitResult
import com.solretia.weenergies.screens.settings.account.AccountPreferencesFragment

class OpenAccountSwitchAction(private val fragment: AccountPreferencesFragment) : () -> Unit {

    override fun invoke() {
        fragment.refreshViewModel.apply {
            subjects.refreshed.onNext(unitResult)
        }
    }
}
