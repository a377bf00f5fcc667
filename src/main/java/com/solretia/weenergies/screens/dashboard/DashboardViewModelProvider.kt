/*
 * Produces a DashboardViewModel each time it is invoked with a k value. The owner's viewModelStore
 * and a resolved factory go into z_2, which ViewModelCreator.create receives together with the
 * DashboardViewModel class.
 */
package com.solretia.weenergies.screens.dashboard

import app.analytics.CollectionUtils
import app.common.ViewModelCreator
import app.dashboard.DashboardViewModel
import o.n.b.d
import o.q.z_2
import y.a.a.k0.k
import androidx.lifecycle.ViewModelProvider

internal class DashboardViewModelProvider
(
    private val owner: d,
    private val factoryFn: kotlin.jvm.functions.Function1<*, ViewModelProvider.Factory>?
    ) :
    Function1<k<out Any>, DashboardViewModel> {
    override fun invoke(p1: k<out Any>): DashboardViewModel {

        // When findViewModelFactory returns null, the owner's default factory is used instead.
        val factory = CollectionUtils.findViewModelFactory(p1, factoryFn) ?: owner.defaultViewModelProviderFactory
        return ViewModelCreator.create(z_2(
            /* store = */ owner.viewModelStore,
            /* factory = */ factory
        ), DashboardViewModel::class)
    }
}
