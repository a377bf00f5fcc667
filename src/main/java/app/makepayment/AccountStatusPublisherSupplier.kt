/*
 * Wraps the view model's accountStatus stream, mapped through AccountStatusMapper, as RxLiveData.
 */
package app.makepayment

import app.base.BaseViewModel
import app.data.live.PublisherLiveData
import app.data.live.RxLiveData
import io.reactivex.Flowable

class AccountStatusPublisherSupplier(private val viewModel: BaseViewModel<*>) : () -> RxLiveData<*> {

    override fun invoke(): RxLiveData<*> {
        // Flowable.defer delays the cast and the read until each subscription, so the view model
        // must be a MakePaymentViewModel by then.
        return PublisherLiveData(Flowable.defer {
            (viewModel as MakePaymentViewModel).accountStatus.map(AccountStatusMapper)
        })
    }
}
