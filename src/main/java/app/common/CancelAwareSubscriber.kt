/*
 * Sits between a source and downstream: downstream receives this object as its subscription, so
 * its request and cancel calls pass through here before reaching the upstream stored in
 * onSubscribe.
 */
package app.common

import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Passes everything on to [downstream] and runs [onCancel] once, the first time the downstream
 * cancels its subscription.
 */
class CancelAwareSubscriber<T>(
    private val downstream: Subscriber<in T>,
    private val onCancel: () -> Unit
) : Subscriber<T>, Subscription {

    private var upstream: Subscription? = null
    private val cancelled = AtomicBoolean(false)

    override fun onSubscribe(s: Subscription) {
        upstream = s
        // Hands on this rather than s, so downstream's cancel goes through the hook below.
        downstream.onSubscribe(this)
    }

    override fun onNext(t: T) {
        downstream.onNext(t)
    }

    override fun onError(t: Throwable) {
        downstream.onError(t)
    }

    override fun onComplete() {
        downstream.onComplete()
    }

    override fun request(n: Long) {
        // Before onSubscribe, upstream is null and the request is dropped.
        upstream?.request(n)
    }

    override fun cancel() {
        upstream?.cancel()
        // Each cancel reaches upstream, but only the first caller to flip the flag runs onCancel,
        // even when cancels race.
        if (cancelled.compareAndSet(false, true)) {
            onCancel()
        }
    }
}
