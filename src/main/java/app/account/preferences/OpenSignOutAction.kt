/*
 * Through the fragment's refresh view model, emits on the openDelete subject and then tells the
 * analytics reporter to hide the intro.
 */
package app.account.preferences

import app.base.unitResult
import com.solretia.weenergies.screens.settings.account.AccountPreferencesFragment

class OpenSignOutAction(private val fragment: AccountPreferencesFragment) : () -> Unit {

    override fun invoke() {
        fragment.refreshViewModel.apply {
            this.subjects.openDelete.onNext(unitResult)
            this.analyticsReporter.hideIntro()
        }
    }
}
