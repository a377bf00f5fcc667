/*
 * Forwards the value of each Right result to owner.owner.notifications, cast to Notification<T>;
 * Left results are ignored and nothing is emitted for them.
 */
package app.overview.cards

import app.common.Notification
import arrow.core.Either as Result
import io.reactivex.functions.Consumer
import p.b.value

class ResultForwarder<T>(
    private val owner: AccountStreamMapper
) : Consumer<Result<*, *>> {
    override fun accept(it: Result<*, *>) {
        when (it) {
            is Result.Right -> owner.owner.notifications.onNext(it.value as Notification<T>)
            is Result.Left -> it
        }
    }
}
