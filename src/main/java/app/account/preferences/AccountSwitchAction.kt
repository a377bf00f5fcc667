/*
 * Emits unitResult on the refresh view model's switchSubject, then reports the enrollment toggle
 * click to the analytics reporter, in that order, each time it is invoked.
 */
package app.account.preferences

import app.base.unitResult
import com.solretia.weenergies.screens.settings.account.AccountPreferencesFragment

internal class AccountSwitchAction(private val fragment: AccountPreferencesFragment) :
    () -> Unit {

    override fun invoke() {
        val viewModel = fragment.refreshViewModel
        viewModel.subjects.switchSubject.onNext(unitResult)
        viewModel.analyticsReporter.onEnrollmentToggleClicked()
    }
}
