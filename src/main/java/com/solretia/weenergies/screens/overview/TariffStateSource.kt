/*
 * Builds a fresh PublisherLiveData on each invoke, over a deferred Flowable that calls
 * observeCardStates on the held EnergyEfficiencyCardViewModel when subscribed.
 */
package com.solretia.weenergies.screens.overview

import app.base.BaseViewModel
import app.data.live.PublisherLiveData
import app.data.live.RxLiveData
import app.overview.cards.EnergyEfficiencyCardViewModel
import io.reactivex.Flowable
import java.util.concurrent.Callable

class TariffStateSource(private val viewModel : BaseViewModel<*>?) : Function0<

        RxLiveData<*>

        > {

    override fun invoke(): RxLiveData<*> {
        // observeCardStates runs once per subscription, and a cast failure is delivered to that
        // subscriber as an error.
        val callable = Callable {  (viewModel as EnergyEfficiencyCardViewModel).observeCardStates()}
        return PublisherLiveData(Flowable.defer<Any?>(callable))
    }
}
