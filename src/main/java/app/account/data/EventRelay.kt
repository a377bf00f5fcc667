/*
 * Forwards every result it receives, Right or Left, unchanged into the data store's events()
 * stream.
 */
package app.account.data

import app.account.domain.AccountsDataStore
import io.reactivex.functions.Consumer

internal class EventRelay<T>(private val repository: AccountsDataStore) : Consumer<p.b.a<*, *>> {
    override fun accept(either: p.b.a<*, *>) {
        repository.events().onNext(either)
    }
}
