/*
 * On each invoke, returns a new PublisherLiveData. Its source calls observeSelectedTab on the held
 * view model and applies v with NavigationEnabledMapper.
 */
package com.solretia.weenergies.screens.dashboard

import app.base.BaseViewModel
import app.dashboard.DashboardViewModel2
import app.dashboard.NavigationEnabledMapper
import app.data.live.PublisherLiveData
import app.data.live.RxLiveData
import r.a.e0.e.b.o_2
import java.util.concurrent.Callable
import r.a.Rx.v

internal class SelectedTabLiveData
(private val viewModel: BaseViewModel<*>
) :
    Function0<RxLiveData<*>> {

    override fun invoke(): RxLiveData<*> {
        // The stream is built lazily, once per subscription.
        return PublisherLiveData(o_2(Callable {

            (viewModel as DashboardViewModel2).observeSelectedTab().v(NavigationEnabledMapper)

        }))
    }
}
