/*
 * Through the fragment's refresh view model, emits on the openSwitch subject and then tells the
 * analytics reporter to show tabs.
 */
package app.account.preferences

import app.base.unitResult
import com.solretia.weenergies.screens.settings.account.AccountPreferencesFragment

class OpenAccountDeleteAction(private val fragment: AccountPreferencesFragment) : () -> Unit {

    override fun invoke() {
        fragment.refreshViewModel.apply {
            this.subjects.openSwitch.onNext(unitResult)
            this.analyticsReporter.showTabs()
        }
    }
}
