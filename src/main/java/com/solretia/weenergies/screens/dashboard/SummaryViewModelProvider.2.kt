/*
 * Returns an EnergyEfficiencyCardViewModel for a given k. It builds a ViewModelProvider over the
 * scope's viewModelStore and passes it to ViewModelCreator.create with that class.
 */
package com.solretia.weenergies.screens.dashboard

import androidx.lifecycle.ViewModelProvider
import app.analytics.CollectionUtils
import app.common.ViewModelCreator
import app.overview.cards.EnergyEfficiencyCardViewModel
import o.n.b.d
import y.a.a.j
import y.a.a.k0.k

internal class SummaryViewModelProvider(private val scope: d, private val factory: (j) -> ViewModelProvider.Factory?) : (k<out Any>) -> EnergyEfficiencyCardViewModel {
    override fun invoke(type: k<out Any>): EnergyEfficiencyCardViewModel {
        val resolvedFactory: ViewModelProvider.Factory? = CollectionUtils.resolveFactory(type, factory)
        // The factory is chosen as resolveFactory's result when that is non-null, and otherwise
        // the scope default, so the ViewModelProvider always receives a non-null factory.
        val currentFactory: ViewModelProvider.Factory = resolvedFactory ?: scope.defaultViewModelProviderFactory
        val viewModelProvider = ViewModelProvider(scope.viewModelStore, currentFactory)
        return ViewModelCreator.create(viewModelProvider, EnergyEfficiencyCardViewModel::class)
    }
}
