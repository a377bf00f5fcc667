/*
 * RxLiveData for a Single: it requests one item and marks that value final, so publishing ends
 * after it.
 */
package app.data.live

import io.reactivex.Single

class SingleLiveData<T>(publisher: Single<T>) : RxLiveData<T>(publisher.toFlowable()) {

	override fun reset(): SingleLiveData<T> {
		super.reset()

		return this
	}

	override fun createSubscriber(): ValueSubscriber {
		return ValueSubscriber(1)
	}
}
