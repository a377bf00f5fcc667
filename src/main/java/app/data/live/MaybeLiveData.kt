package app.data.live

import io.reactivex.Maybe

/**
 * A LiveData subclass which when actively observed, will subscribe to the wrapped Maybe and
 * set the value to its most recently emitted item. After the wrapped Maybe completes or errors,
 * for obvious reasons, this MaybeLiveData will no longer emit data changes--the live data will
 * not be reset and will stil proxy its last emitted value.
 */
class MaybeLiveData<T>(publisher: Maybe<T>) : RxLiveData<T>(publisher.toFlowable()) {

	/**
	 * Size 0 still requests one item, but completion becomes FinalCompleteSignal, so an empty
	 * Maybe reaches observers.
	 */
	override fun createSubscriber(): ValueSubscriber {
		return ValueSubscriber(0)
	}

	override fun reset(): MaybeLiveData<T> {
		super.reset()

		return this
	}
}
