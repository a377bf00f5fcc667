/*
 * Passes an account id plus the fixed keys list to the data store's lookup, as a one-argument
 * function for chaining.
 */
package app.account.data

import app.account.domain.AccountsDataStore
import io.reactivex.Single

internal class KeyedResultFetcher(private val repository: AccountsDataStore, private val keys: List<*>) : (String) -> Single<out p.b.a<*, Unit>> {
    override fun invoke(accountId: String): Single<out p.b.a<*, Unit>> {
        return repository.lookup(accountId, keys)
    }
}
