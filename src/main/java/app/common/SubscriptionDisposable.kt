/*
 * Adapts a possibly null Subscription to Disposable. dispose cancels the subscription when
 * present, then sets the flag that isDisposed reads. Repeat calls cancel again.
 */
package app.common

import io.reactivex.disposables.Disposable
import org.reactivestreams.Subscription
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Makes a [Disposable] from a [Subscription].
 */
class SubscriptionDisposable(private val subscription: Subscription?) : Disposable {
    private val disposed = AtomicBoolean(false)

    override fun dispose() {
        subscription?.cancel()
        disposed.set(true)
    }

    override fun isDisposed(): Boolean = disposed.get()
}
