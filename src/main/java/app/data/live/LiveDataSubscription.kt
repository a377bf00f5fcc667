/*
 * Adapts an RxLiveData to a Reactive Streams Subscription: a positive request observes it under
 * the owner's lifecycle, cancel or dispose removes the observer, and published items become
 * subscriber calls.
 */
package app.data.live

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import io.reactivex.disposables.Disposable
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription
import java.util.concurrent.atomic.AtomicBoolean

internal class LiveDataSubscription<T>(
	private val liveData: RxLiveData<T>,
	private val owner: LifecycleOwner,
	subscriber: Subscriber<T>,
) : Subscription, Disposable {

	private val disposed = AtomicBoolean(false)
	private val observer: Observer<PublishedData<T>> = LiveDataEventObserver(subscriber)

	override fun cancel() {
		// Because of getAndSet, only the first cancel or dispose removes the observer.
		if (!disposed.getAndSet(true)) {
			liveData.removeObserver(observer)
		}
	}

	override fun request(n: Long) {
		// Any positive amount starts unbounded delivery; a repeat request for the same owner is
		// skipped by RxLiveData.observe.
		if (n > 0 && !disposed.get()) {
			liveData.observe(owner, observer)
		}
	}

	override fun dispose() {
		cancel()
	}

	override fun isDisposed(): Boolean {
		return disposed.get()
	}

	private class LiveDataEventObserver<T>(private val subscriber: Subscriber<T>) : Observer<PublishedData<T>> {

		override fun onChanged(value: PublishedData<T>?) {
			value?.let {
				// CompleteSignal falls through, so only FinalCompleteSignal completes the
				// subscriber.
				when (value) {
					is ValueData -> subscriber.onNext(value.value)
					is FinalCompleteSignal -> subscriber.onComplete()
					is ErrorData -> subscriber.onError(value.error)
					else -> {}
				}
			}
		}
	}
}
