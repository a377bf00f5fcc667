/*
 * Adapts the top-level accountBills call into a function of one Account, so a stream can map each
 * account to its bills while the store and both flags stay fixed from construction.
 */
package app.account.data

import app.account.domain.AccountsDataStore
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.Bill
import io.reactivex.Single

internal class AccountBillsFetcher(private val repository: AccountsDataStore, private val forceRefresh: Boolean?, private val includeInactive: Boolean?) : (Account) -> Single<out p.b.a<*, List<Bill>>> {
    override fun invoke(it: Account): Single<out p.b.a<*, List<Bill>>> {
        return accountBills(repository, it, forceRefresh, includeInactive)
    }
}
