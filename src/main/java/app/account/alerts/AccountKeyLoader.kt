/*
 * Turns a loaded account key result into a Single holding the full account. The account is fetched
 * from the owner's accounts data store.
 */
package app.account.alerts

import app.account.domain.DataError
import app.account.domain.flatMapSingle
import arrow.core.Either as Result
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AccountKey
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Second callback that maps account key result .. into full account, or empty
 */
class AccountKeyLoader(private val owner: NotificationSetupViewModel) :
        Function<Result<DataError, AccountKey>, Single<Result<DataError, Account>>> {

    override fun apply(it: Result<DataError, AccountKey>): Single<Result<DataError, Account>> {
        return it.flatMapSingle {
            // Only the key's accountKey string goes to the store, so the lookup works from that
            // string alone.
            owner.accountsDataStore.getAccount(it.accountKey)
        }
    }

}
