/*
 * Chains an account-id result into an account fetch: the String inside goes through flatMapSingle
 * with an AccountFetcher, which asks the data store for that account.
 */
package app.account.data

import app.account.domain.AccountsDataStore
import app.account.domain.flatMapSingle
import com.solretia.weenergies.models.Account
import io.reactivex.Single
import io.reactivex.functions.Function

internal class AccountLookupMapper(private val repository: AccountsDataStore) : Function<p.b.a<*, String>, Single<out p.b.a<*, Account>>> {
    override fun apply(either: p.b.a<*, String>): Single<out p.b.a<*, Account>> {
        return either.flatMapSingle(AccountFetcher(repository))
    }
}
