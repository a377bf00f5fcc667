package app.data.live

import org.reactivestreams.Publisher

/**
 * A LiveData subclass which when actively observed, will subscribe to the wrapped Publisher and
 * set the value to its most recently emitted item. After the wrapped Publisher completes or errors,
 * this LiveData will no longer emit data changes--the live data will not be reset and will still proxy
 * its last emitted value.
 */
open class PublisherLiveData<T>(publisher: Publisher<T>) : RxLiveData<T>(publisher) {

	/**
	 * Unbounded request keeps every value non-final, so only completion or an error ends
	 * publishing.
	 */
	override fun createSubscriber(): ValueSubscriber {
		return ValueSubscriber(Long.MAX_VALUE)
	}

	override fun reset(): PublisherLiveData<T> {
		super.reset()

		return this
	}
}
