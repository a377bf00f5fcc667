/*
 * Turns a k type argument into a ContextualCardViewModel. It asks CollectionUtils.resolveFactory
 * for a factory first, builds a ViewModelProvider over the scope's viewModelStore, and hands that
 * provider to ViewModelCreator.create.
 */
package com.solretia.weenergies.screens.dashboard

import androidx.lifecycle.ViewModelProvider
import app.analytics.CollectionUtils
import app.common.ViewModelCreator
import app.overview.cards.ContextualCardViewModel
import o.n.b.d
import y.a.a.j
import y.a.a.k0.k

internal class AlertViewModelProvider(
    private val scope: d,
    private val factory: (j) -> ViewModelProvider.Factory?
) : (k<out Any>) -> ContextualCardViewModel {
    override fun invoke(type: k<out Any>): ContextualCardViewModel {
        val resolvedFactory: ViewModelProvider.Factory? = CollectionUtils.resolveFactory(type, factory)
        // When resolveFactory returns null, scope.defaultViewModelProviderFactory is used instead,
        // so the provider is never built without a factory.
        val currentFactory: ViewModelProvider.Factory = resolvedFactory ?: scope.defaultViewModelProviderFactory
        val viewModelProvider = ViewModelProvider(scope.viewModelStore, currentFactory)
        return ViewModelCreator.create(viewModelProvider, ContextualCardViewModel::class)
    }
}
