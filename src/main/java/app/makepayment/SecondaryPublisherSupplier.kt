/*
 * Exposes the view model's paymentSubmitState as RxLiveData, casting to MakePaymentViewModel and
 * reading the stream only when a subscriber arrives.
 */
package app.makepayment

import app.base.BaseViewModel
import app.data.live.PublisherLiveData
import app.data.live.RxLiveData
import io.reactivex.Flowable

class SecondaryPublisherSupplier(private val viewModel: BaseViewModel<*>) : () -> RxLiveData<*> {

    override fun invoke(): RxLiveData<*> {
        return PublisherLiveData(Flowable.defer {
            (viewModel as MakePaymentViewModel).paymentSubmitState
        })
    }
}
