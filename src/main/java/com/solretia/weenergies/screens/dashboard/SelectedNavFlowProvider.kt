/*
 * Wraps the dashboard's selected-tab stream in a PublisherLiveData. The stream is passed through v
 * with TabVisibilityMapper, inside a Callable given to o_2.
 */
package com.solretia.weenergies.screens.dashboard

import app.base.BaseViewModel
import app.data.live.PublisherLiveData
import app.data.live.RxLiveData
import app.dashboard.DashboardViewModel2
import app.dashboard.TabVisibilityMapper
import kotlin.jvm.internal.Lambda
import r.a.e0.e.b.o_2
import java.util.concurrent.Callable
import r.a.Rx.v

internal class SelectedNavFlowProvider(
    private val baseViewModel: BaseViewModel<*>
) : Lambda<RxLiveData<*>>(0), () -> RxLiveData<*> {
    /**
     * The cast to DashboardViewModel2 sits inside the Callable, so it runs only when call is
     * invoked, not here.
     */
    override fun invoke(): RxLiveData<*> =
        PublisherLiveData(o_2(Callable {
            (baseViewModel as DashboardViewModel2).observeSelectedTab().v(
                TabVisibilityMapper
            )
        }))
}
