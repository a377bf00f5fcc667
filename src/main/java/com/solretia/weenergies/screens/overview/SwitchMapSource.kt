/*
 * Builds a fresh PublisherLiveData on each invoke. Its deferred Flowable maps each account
 * selection to an inner flow through AccountCardMapper, then maps the results with
 * NegatedResultMapper.
 */
package com.solretia.weenergies.screens.overview

import app.base.BaseViewModel
import app.data.live.PublisherLiveData
import app.data.live.RxLiveData
import app.overview.cards.AccountCardMapper
import app.overview.cards.NegatedResultMapper
import app.overview.cards.OverviewViewModel
import io.reactivex.Flowable
import java.util.concurrent.Callable

class SwitchMapSource(private val viewModel : BaseViewModel<*>?) : Function0<RxLiveData<*>> {

    override fun invoke(): RxLiveData<*> {
        val callable = Callable
        {  val overview = (viewModel as OverviewViewModel)
                 // switchMap cancels the previous account's inner flow when a new selection
                 // arrives, so only the latest selection's items reach NegatedResultMapper.
                 overview.accountSelection.switchMap(AccountCardMapper(overview)).map(NegatedResultMapper)}
        return PublisherLiveData(Flowable.defer<Any?>(callable))
    }
}
