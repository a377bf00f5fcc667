/*
 * Builds a fresh PublisherLiveData on each invoke, backed by a deferred Flowable that calls
 * observeAccountFlag on the held view model once subscribed.
 */
package com.solretia.weenergies.screens.overview

import app.base.BaseViewModel
import app.data.live.PublisherLiveData
import app.data.live.RxLiveData
import app.overview.cards.OverviewViewModel
import io.reactivex.Flowable
import java.util.concurrent.Callable

class AccountFlagSource(private val viewModel : BaseViewModel<*>?) : Function0<RxLiveData<*>> {

    override fun invoke(): RxLiveData<*> {
        // observeAccountFlag runs again for every subscription, so each subscriber gets its own
        // publisher rather than one shared across subscribers.
        val callable = Callable
        {  (viewModel as OverviewViewModel).observeAccountFlag()}
        return PublisherLiveData(Flowable.defer<Any?>(callable))
    }
}
