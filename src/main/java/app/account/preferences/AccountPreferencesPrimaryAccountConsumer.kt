/*
 * Reacts to a primary-account result for the account at the given index by updating the view
 * model's account selector change tracker.
 */
package app.account.preferences

import app.account.domain.dataModelSuccess
import app.account.domain.unitDataModel
import com.solretia.weenergies.screens.settings.account.AccountPreferencesActivity
import io.reactivex.functions.Consumer

class AccountPreferencesPrimaryAccountConsumer(private val activity: AccountPreferencesActivity, private val index: Int) : Consumer<Boolean> {

    override fun accept(isPrimary: Boolean) {
        activity.viewModel.accountSelectorChangeTracker.let {
            // Both branches clear the modified flag and then select the index; a true result also
            // requests a refresh first.
            if (isPrimary) {
                it.refreshRequests.onNext(unitDataModel)
                it.modifiedSubject.onNext(false.dataModelSuccess)
                it.indexSelected.onNext(index.dataModelSuccess)
            } else {
                it.modifiedSubject.onNext(false.dataModelSuccess)
                it.indexSelected.onNext(index.dataModelSuccess)
            }
        }
    }
}
