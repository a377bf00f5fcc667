/*
 * Exposes the selected tab of a DashboardViewModel2 as RxLiveData, mapped through
 * NavVisibilityMapper. Both the cast from BaseViewModel and the pipeline sit inside a Callable, so
 * they run only when it is invoked.
 */
package com.solretia.weenergies.screens.dashboard

import app.base.BaseViewModel
import app.dashboard.DashboardViewModel2
import app.dashboard.NavVisibilityMapper
import app.data.live.PublisherLiveData
import app.data.live.RxLiveData
import java.util.concurrent.Callable
import r.a.Rx.v

internal class PrimaryNavigationProvider(private val viewModel: BaseViewModel<*>) : () -> RxLiveData<*> {
    // The publisher is built lazily, on subscription.
    override fun invoke(): RxLiveData<*> = PublisherLiveData(
        r.a.e0.e.b.o_2(
            Callable {
                (viewModel as DashboardViewModel2).observeSelectedTab()
                    .v(NavVisibilityMapper)
            }
        )
    )
}
