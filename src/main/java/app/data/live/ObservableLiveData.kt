package app.data.live

import io.reactivex.BackpressureStrategy
import io.reactivex.Observable

/**
 * A LiveData subclass which when actively observed, will subscribe to the wrapped Observable and
 * set the value to its most recently emitted item. After the wrapped Observable completes or errors,
 * this LiveData will no longer emit data changes--the live data will not be reset and will still proxy
 * its last emitted value.
 */
class ObservableLiveData<T>(publisher: Observable<T>) : RxLiveData<T>(publisher.toFlowable(BackpressureStrategy.LATEST)) {

	/**
	 * Unbounded request with no final values; LATEST keeps only the newest item when downstream
	 * falls behind.
	 */
	override fun createSubscriber(): ValueSubscriber {
		return ValueSubscriber(Long.MAX_VALUE)
	}

	override fun reset(): ObservableLiveData<T> {
		super.reset()

		return this
	}
}
