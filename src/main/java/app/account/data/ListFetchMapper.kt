/*
 * Chains an account-id result into the store's lookup by handing flatMapSingle a
 * KeyedResultFetcher that carries the keys list given at construction.
 */
package app.account.data

import app.account.domain.AccountsDataStore
import app.account.domain.flatMapSingle
import io.reactivex.Single
import io.reactivex.functions.Function

internal class ListFetchMapper(private val repository: AccountsDataStore, private val keys: List<*>) : Function<p.b.a<*, String>, Single<out p.b.a<*, Unit>>> {
    override fun apply(either: p.b.a<*, String>): Single<out p.b.a<*, Unit>> {
        return either.flatMapSingle(KeyedResultFetcher(repository, keys))
    }
}
