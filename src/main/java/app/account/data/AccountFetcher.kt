/*
 * Wraps the data store's getAccount call as a one-argument function, so it can be passed wherever
 * a String-to-Single function is expected.
 */
package app.account.data

import app.account.domain.AccountsDataStore
import com.solretia.weenergies.models.Account
import io.reactivex.Single

internal class AccountFetcher(private val repository: AccountsDataStore) : (String) -> Single<out p.b.a<*, Account>> {
    override fun invoke(it: String): Single<out p.b.a<*, Account>> {
        return repository.getAccount(it)
    }
}
