/*
 * Loads the preference list for an account key. It passes the key's accountKey string to the
 * accounts data store, reached through the controller's owner view model.
 */
package app.account.alerts

import app.account.domain.DataError
import arrow.core.Either as Result
import com.solretia.weenergies.models.AccountKey
import com.solretia.weenergies.models.AccountPreference
import io.reactivex.Single

/**
 * Reduces an account key loaded into the subsequent account preferences list
 */
class PreferencesForKeyLoader(private val controller: NotificationSetupViewModel.AccountPrefsController) :
        (AccountKey) -> Single<Result<DataError, List<AccountPreference>>> {
    override fun invoke(p1: AccountKey): Single<Result<DataError, List<AccountPreference>>> {
        // The input is a plain key, not an Either, so the key must already be loaded successfully
        // before this is called.
        return controller.owner.accountsDataStore.getAccountPreferences(p1.accountKey)
    }
}
