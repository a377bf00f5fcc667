/*
 * Creates the PromoteCardNavigationViewModel for a k value. It resolves a factory, or else uses
 * the owner's default, and passes that factory with the owner's view model store to
 * ViewModelCreator.
 */
package com.solretia.weenergies.screens.dashboard

import app.analytics.CollectionUtils
import app.common.ViewModelCreator
import app.overview.cards.PromoteCardNavigationViewModel
import kotlin.jvm.internal.Lambda
import o.n.b.d
import o.q.a0_2
import o.q.b0
import o.q.z_2
import y.a.a.k0.k
import androidx.lifecycle.ViewModelProvider

/**
 * Arity 1 in the Lambda constructor matches the single k parameter of invoke. owner serves both as
 * the store source and as the fallback factory.
 */
internal class MeterListViewModelProvider(
    private val owner: d,
    private val factory: ((k<*>) -> ViewModelProvider.Factory)?
) : Lambda<PromoteCardNavigationViewModel>(1), (k<*>) -> PromoteCardNavigationViewModel {
    override fun invoke(provider: k<*>): PromoteCardNavigationViewModel {
        val storeOwner: b0 = this.owner
        val viewModelFactory = CollectionUtils.resolveFactory(provider, factory)
            ?: this.owner.defaultViewModelProviderFactory
        val viewModelStore: a0_2 = storeOwner.getViewModelStore()
        return ViewModelCreator.create(z_2(viewModelStore, viewModelFactory), PromoteCardNavigationViewModel::class)
    }
}
