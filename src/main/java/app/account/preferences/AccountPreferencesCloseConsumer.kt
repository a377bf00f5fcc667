/*
 * Handles the close outcome of the account preferences screen through the activity's view model.
 * True refreshes the view model, while false clears the selector's modified flag and reports an
 * error.
 */
package app.account.preferences

import app.account.domain.dataModelSuccess
import app.base.unitResult
import com.solretia.weenergies.screens.settings.account.AccountPreferencesActivity
import io.reactivex.functions.Consumer

class AccountPreferencesCloseConsumer(private val activity: AccountPreferencesActivity) : Consumer<Boolean> {

    override fun accept(isPrimary: Boolean) {
        activity.viewModel.let {
            when (isPrimary) {
                true -> it.refresh()
                false -> {
                    // On false, the modified flag is reset to false before the error signal fires.
                    it.accountSelectorChangeTracker.modifiedSubject.onNext(false.dataModelSuccess)
                    it.subjects.errors.onNext(unitResult)
                }
            }
        }
    }
}
