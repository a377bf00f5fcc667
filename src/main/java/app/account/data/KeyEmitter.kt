/*
 * Ignores the received result and pushes a Right holding the fixed key into the data store's
 * events() stream each time it is called.
 */
package app.account.data

import app.account.domain.AccountsDataStore
import io.reactivex.functions.Consumer
import arrow.core.Either

internal class KeyEmitter(private val repository: AccountsDataStore, private val key: String) : Consumer<p.b.a<*, *>> {
    override fun accept(either: p.b.a<*, *>) {
        repository.events().onNext(Either.Right(key))
    }
}
