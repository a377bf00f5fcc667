/*
 * Fetches an account from the data store using an AccountKey's accountKey string as the id, as a
 * function of AccountKey for chaining.
 */
package app.account.data

import app.account.domain.AccountsDataStore
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AccountKey
import io.reactivex.Single

internal class UnrestrictedAccountFetcher(private val repository: AccountsDataStore) : (AccountKey) -> Single<out p.b.a<*, Account>> {
    override fun invoke(it: AccountKey): Single<out p.b.a<*, Account>> {
        return repository.getAccount(it.accountKey)
    }
}
