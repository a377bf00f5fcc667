/*
 * Builds a fresh PublisherLiveData on each invoke, over a deferred Flowable that reads
 * pendingAccountCheck from the held view model on subscription.
 */
package com.solretia.weenergies.screens.overview

import app.base.BaseViewModel
import app.data.live.PublisherLiveData
import app.data.live.RxLiveData
import app.overview.cards.OverviewViewModel
import io.reactivex.Flowable
import java.util.concurrent.Callable

class PendingAccountCheckSource(private val viewModel : BaseViewModel<*>?) : Function0<RxLiveData<*>> {

    override fun invoke(): RxLiveData<*> {
        // Because of defer, nothing touches the view model until a subscriber arrives, and then it
        // happens once for each subscriber.
        val callable = Callable
        {  (viewModel as OverviewViewModel).pendingAccountCheck}
        return PublisherLiveData(Flowable.defer<Any?>(callable))
    }
}
