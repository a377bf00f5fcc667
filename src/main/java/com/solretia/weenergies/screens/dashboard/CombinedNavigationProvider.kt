/*
 * Exposes navigation items as RxLiveData. On subscription it combines the latest accountsDataStore
 * and loadingSpinnerViewModel values, joined by e.f.a.c.a.w0, with observeSelectedTab. It pairs
 * them through AccountNavigationPairer and maps the pairs with AccountNavigationItemsMapper.
 */
package com.solretia.weenergies.screens.dashboard

import app.analytics.CollectionUtils
import app.base.BaseViewModel
import app.dashboard.AccountNavigationItemsMapper
import app.dashboard.AccountNavigationPairer
import app.dashboard.DashboardViewModel2
import app.data.live.PublisherLiveData
import app.data.live.RxLiveData
import java.util.concurrent.Callable
import r.a.f
import p.b.h
import r.a.Rx.v

/**
 * The cast to DashboardViewModel2 runs only inside the Callable. A view model of any other type
 * therefore fails when the publisher is built, not at construction.
 */
internal class CombinedNavigationProvider(private val viewModel: BaseViewModel<*>) : () -> RxLiveData<*> {
    // The publisher is built lazily, on subscription.
    override fun invoke(): RxLiveData<*> = PublisherLiveData(
        r.a.e0.e.b.o_2(
            Callable {
                (viewModel as DashboardViewModel2).run {
                    f.combineLatest(
                        e.f.a.c.a.w0(accountsDataStore, loadingSpinnerViewModel),
                        observeSelectedTab(),
                        CollectionUtils.biFunctionOf(p.b.a.h, AccountNavigationPairer)
                    ).v(AccountNavigationItemsMapper)
                }
            }
        )
    )
}
