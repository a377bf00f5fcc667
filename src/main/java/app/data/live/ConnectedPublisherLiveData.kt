package app.data.live

import org.reactivestreams.Publisher

/**
 * A LiveData subclass which when actively observed, will subscribe to the wrapped Publisher and
 * set the value to its most recently emitted item. After the wrapped Publisher completes or errors,
 * this LiveData will no longer emit data changes--the live data will not be reset and will still proxy
 * its last emitted value.
 */
class ConnectedPublisherLiveData<T>(publisher: Publisher<T>) : PublisherLiveData<T>(publisher) {

	public override fun reset(): ConnectedPublisherLiveData<T> {
		return super.reset() as ConnectedPublisherLiveData<T>
	}

	/**
	 * Cancels on every inactive transition, not only after completion, and keeps observers. The
	 * cleared slot lets the next onActive subscribe again.
	 */
	override fun onInactive() {
		cancelSubscription()
	}
}
