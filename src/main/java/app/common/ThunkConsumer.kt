/*
 * Casts each received item to Thunk and invokes it; other items fail.
 */
package app.common

import io.reactivex.functions.Consumer

object ThunkConsumer : Consumer<Any?> {
    override fun accept(t: Any?) {
        (t as Thunk)()
    }
}
