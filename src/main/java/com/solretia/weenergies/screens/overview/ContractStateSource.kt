/*
 * Builds a fresh PublisherLiveData on each invoke, over a deferred Flowable that calls
 * buildCardState on the held PaymentArrangementViewModel when subscribed.
 */
package com.solretia.weenergies.screens.overview

import app.base.BaseViewModel
import app.data.live.PublisherLiveData
import app.data.live.RxLiveData
import app.overview.cards.PaymentArrangementViewModel
import io.reactivex.Flowable
import java.util.concurrent.Callable

class ContractStateSource(private val viewModel : BaseViewModel<*>?) : Function0<RxLiveData<*>> {

    override fun invoke(): RxLiveData<*> {
        // buildCardState runs once per subscription, and a view model of another type fails the
        // cast only at that point.
        val callable = Callable {  (viewModel as PaymentArrangementViewModel).buildCardState()}
        return PublisherLiveData(Flowable.defer<Any?>(callable))
    }
}
