/*
 * Requests an account's status from the data store using the account's id and two flags.
 */
package app.account.data

import app.account.domain.AccountsDataStore
import com.solretia.weenergies.models.Account
import io.reactivex.Single

internal class AccountStatusFetcher(private val repository: AccountsDataStore, private val refresh: Boolean?, private val includeInactive: Boolean?) : (Account) -> Single<out p.b.a<*, Unit>> {
    override fun invoke(it: Account): Single<out p.b.a<*, Unit>> {
        // A null refresh falls back to isPrimary: refresh=null on a primary account passes true,
        // on any other false; includeInactive passes through as given.
        return repository.accountStatus(it.id, refresh ?: it.isPrimary, includeInactive)
    }
}
