/*
 * Builds a fresh PublisherLiveData on each invoke, over a deferred Flowable that reads
 * paymentDialogState from the held view model on subscription.
 */
package com.solretia.weenergies.screens.overview

import app.base.BaseViewModel
import app.data.live.PublisherLiveData
import app.data.live.RxLiveData
import app.overview.cards.OverviewViewModel
import io.reactivex.Flowable
import java.util.concurrent.Callable

class PaymentDialogStateSource(private val viewModel : BaseViewModel<*>?) : Function0<RxLiveData<*>> {

    override fun invoke(): RxLiveData<*> {
        // The property is read again for each subscriber, and a cast failure becomes that
        // subscriber's error instead of an exception from invoke.
        val callable = Callable
        {  (viewModel as OverviewViewModel).paymentDialogState}
        return PublisherLiveData(Flowable.defer<Any?>(callable))
    }
}
