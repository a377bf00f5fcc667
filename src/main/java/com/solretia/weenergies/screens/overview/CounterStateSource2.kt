/*
 * Builds a fresh PublisherLiveData on each invoke, over a deferred Flowable that calls
 * observeCanShowCard on the held ServiceChoiceCardViewModel when subscribed.
 */
package com.solretia.weenergies.screens.overview

import app.base.BaseViewModel
import app.data.live.PublisherLiveData
import app.data.live.RxLiveData
import app.overview.cards.ServiceChoiceCardViewModel
import io.reactivex.Flowable
import java.util.concurrent.Callable

class CounterStateSource2(private val viewModel : BaseViewModel<*>?) : Function0<RxLiveData<*>> {

    override fun invoke(): RxLiveData<*> {
        // Each subscription makes its own observeCanShowCard call, and a failed cast reaches that
        // subscriber as an error.
        val callable = Callable {  (viewModel as ServiceChoiceCardViewModel).observeCanShowCard()}
        return PublisherLiveData(Flowable.defer<Any?>(callable))
    }
}
