/*
 * Exposes MakePaymentViewModel.headerAmountText as live data. defer delays both the cast and the
 * read until subscription, and a view model of the wrong type fails only then.
 */
package app.makepayment

import app.base.BaseViewModel
import app.data.live.PublisherLiveData
import app.data.live.RxLiveData
import io.reactivex.Flowable

class ViewStatePublisherProvider(private val viewModel: BaseViewModel<*>) :
        () -> RxLiveData<*> {
    override fun invoke(): RxLiveData<*> =
        PublisherLiveData(Flowable.defer { (viewModel as MakePaymentViewModel).headerAmountText })
}
