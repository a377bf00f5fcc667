/*
 * Wraps what source.P() returns in a Maybe at call time: a non-null value gives Maybe.just, and
 * null gives Maybe.empty.
 */
package account.repository

import io.reactivex.Maybe
import java.util.concurrent.Callable
import r.a.Rx.P

class OptionalValueCallable<V>(private val source: r.a.f0.a<V>) : Callable<Maybe<V>> {
    override fun call(): Maybe<V> {
        val value = this.source.P()
        return if (value != null) {
            Maybe.just<V>(value)
        } else {
            Maybe.empty<V>()
        }
    }
}
