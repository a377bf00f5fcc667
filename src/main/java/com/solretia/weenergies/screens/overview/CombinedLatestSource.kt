/*
 * Builds a fresh PublisherLiveData on each invoke. Its deferred Flowable merges the account flag
 * with the mapped account flow through combineResults.
 */
package com.solretia.weenergies.screens.overview

import app.analytics.combineResults
import app.base.BaseViewModel
import app.data.live.PublisherLiveData
import app.data.live.RxLiveData
import app.bill.breakdown.AccountSuccessMapper
import app.bill.breakdown.DisconnectionStatusMapper
import app.overview.cards.OverviewViewModel
import io.reactivex.Flowable
import java.util.concurrent.Callable

class CombinedLatestSource(private val viewModel : BaseViewModel<*>?) : Function0<RxLiveData<*>> {

    override fun invoke(): RxLiveData<*> {
        val callable = Callable {
            val overview = (viewModel as OverviewViewModel)
            // combineLatest emits nothing until both sources have emitted once. After that, each
            // new item from either source reruns the combiner with the latest value from each.
            Flowable.combineLatest(overview.observeAccountFlag(), overview.accountFlow.map(AccountSuccessMapper), combineResults(p.b.a, DisconnectionStatusMapper))
        }
        return PublisherLiveData(Flowable.defer<Any?>(callable))
    }
}
