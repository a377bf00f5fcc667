/*
 * Exposes the view model's paymentDateState as RxLiveData, with defer postponing the
 * MakePaymentViewModel cast and the read until each subscription.
 */
package app.makepayment

import app.base.BaseViewModel
import app.data.live.PublisherLiveData
import app.data.live.RxLiveData
import io.reactivex.Flowable

class PrimaryPublisherSupplier(private val viewModel: BaseViewModel<*>) : () -> RxLiveData<*> {

    override fun invoke(): RxLiveData<*> {
        return PublisherLiveData(Flowable.defer {
            (viewModel as MakePaymentViewModel).paymentDateState
        })
    }
}
