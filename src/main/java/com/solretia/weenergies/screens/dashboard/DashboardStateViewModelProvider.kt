/*
 * Supplies an OverviewViewModel for a given k. It builds an androidx ViewModelProvider over the
 * scope's viewModelStore and hands it to ViewModelCreator.create together with the
 * OverviewViewModel class.
 */
package com.solretia.weenergies.screens.dashboard

import androidx.lifecycle.ViewModelProvider
import app.analytics.CollectionUtils
import app.common.ViewModelCreator
import app.overview.cards.OverviewViewModel
import o.n.b.d
import y.a.a.j
import y.a.a.k0.k

// Falls back to the owner's default factory when no factory is resolved.
internal class DashboardStateViewModelProvider(
    private val scope: d,
    private val factory: (j) -> ViewModelProvider.Factory?
) : (k<out Any>) -> OverviewViewModel {
  override fun invoke(type: k<out Any>): OverviewViewModel {
        // CollectionUtils.resolveFactory receives both the requested type and the factory lambda
        // unchanged; this class never calls the lambda itself.
        val resolvedFactory: ViewModelProvider.Factory? = CollectionUtils.resolveFactory(type, factory)
        val currentFactory: ViewModelProvider.Factory = resolvedFactory ?: scope.defaultViewModelProviderFactory
        val viewModelProvider = ViewModelProvider(scope.viewModelStore, currentFactory)
        return ViewModelCreator.create(viewModelProvider, OverviewViewModel::class)
    }
}
