/*
 * Exposes DashboardViewModel2.bottomNavigationVisible, passed through v with IdentityResultMapper,
 * as a PublisherLiveData over a Callable handed to o_2.
 */
package com.solretia.weenergies.screens.dashboard

import app.base.BaseViewModel
import app.data.live.PublisherLiveData
import app.data.live.RxLiveData
import app.dashboard.DashboardViewModel2
import app.dashboard.IdentityResultMapper
import kotlin.jvm.internal.Lambda
import r.a.e0.e.b.o_2
import java.util.concurrent.Callable
import r.a.Rx.v

/**
 * baseViewModel must be a DashboardViewModel2 when the Callable runs, or the cast throws
 * ClassCastException. Lambda arity 0 matches the parameterless invoke.
 */
internal class UsageStateFlowProvider(private val baseViewModel: BaseViewModel<*>) : Lambda<RxLiveData<*>>(0),
    () -> RxLiveData<*> {
    // The view model is only read once the deferred stream is subscribed
    override fun invoke(): RxLiveData<*> =
        PublisherLiveData(o_2(Callable {
            (baseViewModel as DashboardViewModel2).bottomNavigationVisible.v(
                IdentityResultMapper
            )
        }))
}
