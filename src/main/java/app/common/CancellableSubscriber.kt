/*
 * Passes every upstream signal unchanged to an optional downstream Subscriber. The downstream gets
 * a wrapping Subscription: request passes straight through, and cancel both cancels upstream and
 * runs onCancel.
 */
package app.common

import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

/**
 * With a null downstream, onSubscribe never reaches anyone and every other signal is dropped.
 */
class CancellableSubscriber<T : Any>(private val downstream: Subscriber<in T>?,
                                     private val onCancel: () -> Unit) : Subscriber<T> {

    override fun onSubscribe(upstream: Subscription?) {
        downstream?.onSubscribe(object : Subscription {

            override fun request(n: Long) {
                upstream?.request(n)
            }

            override fun cancel() {
                upstream?.cancel()
                // Runs after the upstream cancel and again on every repeated cancel call.
                onCancel()
            }

        })
    }

    override fun onNext(t: T) {
        downstream?.onNext(t)
    }

    override fun onError(t: Throwable) {
        downstream?.onError(t)
    }

    override fun onComplete() {
        downstream?.onComplete()
    }

}
