/*
 * Returns an OutagesViewModel for a given k. It builds a ViewModelProvider over the scope's
 * viewModelStore and passes it to ViewModelCreator.create.
 */
package com.solretia.weenergies.screens.dashboard

import androidx.lifecycle.ViewModelProvider
import app.analytics.CollectionUtils
import app.common.ViewModelCreator
import app.outage.report.OutagesViewModel
import o.n.b.d
import y.a.a.j
import y.a.a.k0.k

internal class UsageViewModelProvider(private val scope: d, private val factory: (j) -> ViewModelProvider.Factory?) : (k<out Any>) -> OutagesViewModel {
    override fun invoke(type: k<out Any>): OutagesViewModel {
        val resolvedFactory: ViewModelProvider.Factory? = CollectionUtils.resolveFactory(type, factory)
        // A null from resolveFactory falls back to scope.defaultViewModelProviderFactory, so the
        // store and the factory share one scope.
        val currentFactory: ViewModelProvider.Factory = resolvedFactory ?: scope.defaultViewModelProviderFactory
        val viewModelProvider = ViewModelProvider(scope.viewModelStore, currentFactory)
        return ViewModelCreator.create(viewModelProvider, OutagesViewModel::class)
    }
}
