/*
 * Builds a fresh PublisherLiveData on each invoke, over a deferred Flowable that reads
 * accountSelectionOrError from the held view model on subscription.
 */
package com.solretia.weenergies.screens.overview

import app.base.BaseViewModel
import app.data.live.PublisherLiveData
import app.data.live.RxLiveData
import app.overview.cards.OverviewViewModel
import io.reactivex.Flowable
import java.util.concurrent.Callable

class AccountSelectionSource(private val viewModel : BaseViewModel<*>?) : Function0<RxLiveData<*>> {

    override fun invoke(): RxLiveData<*> {
        // The property is read when a subscriber arrives, not when invoke runs, so each subscriber
        // sees the value current then.
        val callable = Callable
        {  (viewModel as OverviewViewModel).accountSelectionOrError}
        return PublisherLiveData(Flowable.defer<Any?>(callable))
    }
}
