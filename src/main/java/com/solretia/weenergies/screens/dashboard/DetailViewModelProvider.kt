/*
 * Resolves an AccountTabsViewModel for a given k through a ViewModelProvider built on the scope's
 * viewModelStore. The factory comes from CollectionUtils.resolveFactory, or from the scope default
 * when that returns null.
 */
package com.solretia.weenergies.screens.dashboard

import androidx.lifecycle.ViewModelProvider
import app.analytics.CollectionUtils
import app.common.ViewModelCreator
import app.dashboard.AccountTabsViewModel
import o.n.b.d
import y.a.a.j
import y.a.a.k0.k

internal class DetailViewModelProvider(private val scope: d, private val factory: (j) -> ViewModelProvider.Factory?) : (k<out Any>) -> AccountTabsViewModel {
    override fun invoke(type: k<out Any>): AccountTabsViewModel {
        val resolvedFactory: ViewModelProvider.Factory? = CollectionUtils.resolveFactory(type, factory)
        val currentFactory: ViewModelProvider.Factory = resolvedFactory ?: scope.defaultViewModelProviderFactory
        val viewModelProvider = ViewModelProvider(scope.viewModelStore, currentFactory)
        // Both the store and the fallback factory come from scope, so two different scopes yield
        // providers over separate stores.
        return ViewModelCreator.create(viewModelProvider, AccountTabsViewModel::class)
    }
}
