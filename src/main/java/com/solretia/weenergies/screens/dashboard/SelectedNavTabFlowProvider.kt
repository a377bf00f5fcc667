/*
 * Like SelectedNavFlowProvider, but maps the selected-tab stream with NavTitleMapper before
 * wrapping it in PublisherLiveData.
 */
package com.solretia.weenergies.screens.dashboard

import app.base.BaseViewModel
import app.data.live.PublisherLiveData
import app.data.live.RxLiveData
import app.dashboard.DashboardViewModel2
import app.dashboard.NavTitleMapper
import kotlin.jvm.internal.Lambda
import r.a.e0.e.b.o_2
import java.util.concurrent.Callable
import r.a.Rx.v

internal class SelectedNavTabFlowProvider(
    private val baseViewModel: BaseViewModel<*>
) : Lambda<RxLiveData<*>>(0), () -> RxLiveData<*> {
    /**
     * Each invoke builds a new PublisherLiveData and a new Callable, and nothing is cached.
     */
    override fun invoke(): RxLiveData<*> =
        PublisherLiveData(o_2(Callable {
            (baseViewModel as DashboardViewModel2).observeSelectedTab().v(NavTitleMapper)
        }))
}
