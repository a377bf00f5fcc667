/*
 * Builds a fresh PublisherLiveData on each invoke, over a deferred Flowable that calls
 * observeAccountError on the held view model once subscribed.
 */
package com.solretia.weenergies.screens.overview

import app.base.BaseViewModel
import app.data.live.PublisherLiveData
import app.data.live.RxLiveData
import app.overview.cards.OverviewViewModel
import io.reactivex.Flowable
import java.util.concurrent.Callable

class ReceiverStateSource(private val viewModel : BaseViewModel<*>?) : Function0<RxLiveData<*>> {

    override fun invoke(): RxLiveData<*> {
        // The call is made per subscription, and a null or mistyped view model reaches that
        // subscriber as an error.
        val callable = Callable
        {  (viewModel as OverviewViewModel).observeAccountError()}
        return PublisherLiveData(Flowable.defer<Any?>(callable))
    }
}
