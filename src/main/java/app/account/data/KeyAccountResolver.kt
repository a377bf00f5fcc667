/*
 * Converts one result into a stream: a Right's String key is looked up among the store's account
 * keys through CustomerAccountKeyLookup, while a Left is re-emitted as a new Left.
 */
package app.account.data

import app.account.domain.AccountsDataStore
import io.reactivex.Flowable
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i

/**
 * repository is public because CustomerAccountKeyLookup reads it through this resolver.
 */
internal class KeyAccountResolver(val repository: AccountsDataStore) : Function<p.b.a<*, *>, Flowable<out p.b.a<*, *>>> {
    override fun apply(either: p.b.a<*, *>): Flowable<out p.b.a<*, *>> {
        return when (either) {
            is Either.Right -> Flowable.just(either.i as String).flatMapSingle(CustomerAccountKeyLookup(this))
            is Either.Left -> Flowable.just(Either.Left(either.i))
        }
    }
}
