/*
 * Produces a PromoteEnergyEfficiencyViewModel on each invoke. The owner's viewModelStore and the
 * resolved factory form a z_2, and ViewModelCreator.create receives it along with the
 * PromoteEnergyEfficiencyViewModel class.
 */
package com.solretia.weenergies.screens.dashboard

import app.analytics.CollectionUtils
import app.common.ViewModelCreator
import app.ui.legend.PromoteEnergyEfficiencyViewModel
import o.n.b.d
import o.q.z_2
import y.a.a.k0.k
import androidx.lifecycle.ViewModelProvider

internal class PromoteEnergyEfficiencyViewModelProvider
(
    private val owner: d,
    private val factoryFn: kotlin.jvm.functions.Function1<*, ViewModelProvider.Factory>?
    ) :
    Function1<k<out Any>, PromoteEnergyEfficiencyViewModel> {
    override fun invoke(p1: k<out Any>): PromoteEnergyEfficiencyViewModel {

        // The factory comes from findViewModelFactory with this k and factoryFn. If that returns
        // null, the owner's default factory is used.
        val factory = CollectionUtils.findViewModelFactory(p1, factoryFn) ?: owner.defaultViewModelProviderFactory
        return ViewModelCreator.create(z_2(
            /* store = */ owner.viewModelStore,
            /* factory = */ factory
        ), PromoteEnergyEfficiencyViewModel::class)
    }
}
