/*
 * Builds an OutageCardViewModel for a given k value. It resolves a factory, or else takes the
 * owner's default, then reads the owner's view model store and hands both to ViewModelCreator.
 */
package com.solretia.weenergies.screens.dashboard

import app.analytics.CollectionUtils
import app.common.ViewModelCreator
import app.overview.cards.OutageCardViewModel
import kotlin.jvm.internal.Lambda
import o.n.b.d
import o.q.a0_2
import o.q.b0
import o.q.z_2
import y.a.a.k0.k
import androidx.lifecycle.ViewModelProvider

/**
 * owner must also be a b0, because invoke assigns it to one, and factory may be null.
 */
internal class BottomNavViewModelProvider(
    private val owner: d,
    private val factory: ((k<*>) -> ViewModelProvider.Factory)?
) : Lambda<OutageCardViewModel>(1), (k<*>) -> OutageCardViewModel {
    override fun invoke(provider: k<*>): OutageCardViewModel {
        val storeOwner: b0 = this.owner
        // Falls back to the owner's default factory when none is resolved
        val viewModelFactory = CollectionUtils.resolveFactory(provider, factory)
            ?: this.owner.defaultViewModelProviderFactory
        val viewModelStore: a0_2 = storeOwner.getViewModelStore()
        return ViewModelCreator.create(z_2(viewModelStore, viewModelFactory), OutageCardViewModel::class)
    }
}
