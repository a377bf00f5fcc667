/*
 * Turns a loaded account number result into a Single of that account's preference list, fetched
 * from the owner's accounts data store.
 */
package app.account.alerts

import app.account.domain.DataError
import app.account.domain.flatMapSingle
import arrow.core.Either as Result
import com.solretia.weenergies.models.AccountPreference
import io.reactivex.Single
import io.reactivex.functions.Function

class PreferencesLoader(private val owner: NotificationSetupViewModel) :
        Function<Result<DataError, String>, Single<Result<DataError, List<AccountPreference>>>> {
    /**
     * Reduces the account number loaded into the subsequent account preferences list
     */
    override fun apply(it: Result<DataError, String>)
            : Single<Result<DataError, List<AccountPreference>>> {
        return it.flatMapSingle {
            // The string inside the result is used directly as the account identifier for the
            // preferences lookup.
            owner.accountsDataStore.getAccountPreferences(it)
        }
    }
}
