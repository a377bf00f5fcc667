/*
 * Adapts a MaybeObserver to a Reactive Streams Subscriber, turning each onNext into onSuccess.
 */
package app.data.live

import app.common.SubscriptionDisposable
import io.reactivex.MaybeObserver
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

internal class SubscriberToMaybeObserver<T>(private val observer: MaybeObserver<T>) : Subscriber<T> {

	override fun onComplete() {
		observer.onComplete()
	}

	override fun onError(e: Throwable?) {
		observer.onError(e!!)
	}

	override fun onNext(value: T) {
		observer.onSuccess(value)
	}

	override fun onSubscribe(s: Subscription?) {
		observer.onSubscribe(SubscriptionDisposable(s))
		// Requests a single item, matching a Maybe's single success.
		s?.request(1)
	}
}
