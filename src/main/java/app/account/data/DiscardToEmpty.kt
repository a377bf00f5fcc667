/*
 * Ignores its input entirely and returns an already completed Completable, whatever the result
 * holds.
 */
package app.account.data

import io.reactivex.Completable
import io.reactivex.functions.Function

internal object DiscardToEmpty : Function<p.b.a<*, *>, Completable> {
    override fun apply(either: p.b.a<*, *>): Completable = Completable.complete()
}
