/*
 * Fetches an account's preference list from the data store by the account's id, packaged as a
 * function of Account so it can be chained with flatMapSingle.
 */
package app.account.data

import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AccountPreference
import app.account.domain.AccountsDataStore
import io.reactivex.Single

internal class AccountPreferencesFetcher(private val repository: AccountsDataStore) : (Account) -> Single<out p.b.a<*, List<AccountPreference>>> {
    override fun invoke(it: Account): Single<out p.b.a<*, List<AccountPreference>>> {
        return repository.getAccountPreferences(it.id)
    }
}
