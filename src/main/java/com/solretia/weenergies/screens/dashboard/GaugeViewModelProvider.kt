/*
 * Builds a UsageViewModel. resolveFactory picks a factory from the k value and the optional
 * factory lambda, or else the owner's default is used, and ViewModelCreator builds from the
 * owner's store.
 */
package com.solretia.weenergies.screens.dashboard

import app.analytics.CollectionUtils
import app.common.ViewModelCreator
import app.ui.legend.UsageViewModel
import kotlin.jvm.internal.Lambda
import o.n.b.d
import o.q.a0_2
import o.q.b0
import o.q.z_2
import y.a.a.k0.k
import androidx.lifecycle.ViewModelProvider

internal class GaugeViewModelProvider(
    private val owner: d,
    private val factory: ((k<*>) -> ViewModelProvider.Factory)?
) : Lambda<UsageViewModel>(1), (k<*>) -> UsageViewModel {
    override fun invoke(provider: k<*>): UsageViewModel {
        val storeOwner: b0 = this.owner
        val viewModelFactory = CollectionUtils.resolveFactory(provider, factory)
            ?: this.owner.defaultViewModelProviderFactory
        val viewModelStore: a0_2 = storeOwner.getViewModelStore()
        // The store and the chosen factory are wrapped in z_2 before the class is passed.
        return ViewModelCreator.create(z_2(viewModelStore, viewModelFactory), UsageViewModel::class)
    }
}
