/*
 * Returns a DashboardViewModel2 for a given k. It builds a ViewModelProvider over the scope's
 * viewModelStore and passes it to ViewModelCreator.create with the DashboardViewModel2 class.
 */
package com.solretia.weenergies.screens.dashboard

import androidx.lifecycle.ViewModelProvider
import app.analytics.CollectionUtils
import app.common.ViewModelCreator
import app.dashboard.DashboardViewModel2
import o.n.b.d
import y.a.a.j
import y.a.a.k0.k

internal class ViewStateViewModelProvider(private val scope: d, private val factory: (j) -> ViewModelProvider.Factory?) : (k<out Any>) -> DashboardViewModel2 {
    override fun invoke(type: k<out Any>): DashboardViewModel2 {
        val resolvedFactory: ViewModelProvider.Factory? = CollectionUtils.resolveFactory(type, factory)
        // A factory from CollectionUtils.resolveFactory takes precedence; the scope's default
        // factory applies only when that call yields null.
        val currentFactory: ViewModelProvider.Factory = resolvedFactory ?: scope.defaultViewModelProviderFactory
        val viewModelProvider = ViewModelProvider(scope.viewModelStore, currentFactory)
        return ViewModelCreator.create(viewModelProvider, DashboardViewModel2::class)
    }
}
