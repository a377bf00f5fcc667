package com.solretia.weenergies.screens.dashboard

import app.base.BaseViewModel
import app.dashboard.DashboardViewModel2
import app.dashboard.TabSelectionConsumer
import app.dashboard.TabStateMapper
import app.data.live.PublisherLiveData
import app.data.live.RxLiveData
import java.util.concurrent.Callable
import r.a.Rx.v

/**
 * The cast sits inside the Callable, so invoke never checks it. TabSelectionConsumer gets this
 * same view model, whose tab stream it observes.
 */
internal class FilteredNavigationProvider(private val viewModel: BaseViewModel<*>) : () -> RxLiveData<*> {
    // The publisher is built lazily, on subscription.
    override fun invoke(): RxLiveData<*> = PublisherLiveData(
        r.a.e0.e.b.o_2(
            Callable {
                (viewModel as DashboardViewModel2).run {
                    // Only the next-item callback does work; error and completion hooks are no-ops.
                    observeSelectedTab().doOnNext(
                        TabSelectionConsumer(this@run)
                    ).v(TabStateMapper.INSTANCE)
                }
            }
        )
    )
}
