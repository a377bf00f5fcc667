/*
 * Emits unitResult on the resetSubject of the fragment's refreshViewModel each time it is invoked,
 * and holds no state of its own.
 */
package app.account.preferences

import app.base.unitResult
import com.solretia.weenergies.screens.settings.account.AccountPreferencesFragment

internal class AccountFragmentResetAction(private val fragment: AccountPreferencesFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.refreshViewModel.subjects.resetSubject.onNext(unitResult)
    }
}
