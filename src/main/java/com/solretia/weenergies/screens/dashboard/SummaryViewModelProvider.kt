/*
 * Supplies an OutageStatusViewModel for the owner d each time it is invoked with a k. It first
 * asks CollectionUtils.resolveViewModelFactory for a factory using the injected factory function.
 * It then hands the owner's viewModelStore and that factory to ViewModelCreator.
 */
package com.solretia.weenergies.screens.dashboard

import app.analytics.CollectionUtils
import app.common.ViewModelCreator
import app.outage.report.OutageStatusViewModel
import y.a.a.k0.k
import o.n.b.d
import o.q.z_2
import androidx.lifecycle.ViewModelProvider

internal class OutageStatusViewModelProvider(private val owner: d, private val factory: ((k<*>) -> ViewModelProvider.Factory?)) :
    (k<*>) -> OutageStatusViewModel? {
    override fun invoke(provider: k<*>): OutageStatusViewModel? {
        // Falls back to the owner's default factory when none is resolved.
        val viewModelFactory: ViewModelProvider.Factory =
            CollectionUtils.resolveViewModelFactory(provider, factory) ?: owner.defaultViewModelProviderFactory
        val viewModelStore = owner.viewModelStore
        // create gets z_2 built from the store and the chosen factory, plus
        // OutageStatusViewModel::class as the type to produce.
        return ViewModelCreator.create(
            z_2(
                viewModelStore,
                viewModelFactory
            ), OutageStatusViewModel::class
        )
    }
}
