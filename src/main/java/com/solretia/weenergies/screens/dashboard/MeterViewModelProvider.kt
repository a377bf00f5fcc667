/*
 * Produces a UserSettingsViewModel for a k value, using the same factory resolution and store
 * lookup as the other view model providers in this package.
 */
package com.solretia.weenergies.screens.dashboard

import app.analytics.CollectionUtils
import app.common.ViewModelCreator
import app.settings.user.UserSettingsViewModel
import kotlin.jvm.internal.Lambda
import o.n.b.d
import o.q.a0_2
import o.q.b0
import o.q.z_2
import y.a.a.k0.k
import androidx.lifecycle.ViewModelProvider

internal class MeterViewModelProvider(
    private val owner: d,
    private val factory: ((k<*>) -> ViewModelProvider.Factory)?
) : Lambda<UserSettingsViewModel>(1), (k<*>) -> UserSettingsViewModel {
    override fun invoke(provider: k<*>): UserSettingsViewModel {
        // This assignment compiles only because d is a b0, so owner supplies the store read below.
        val storeOwner: b0 = this.owner
        val viewModelFactory = CollectionUtils.resolveFactory(provider, factory)
            ?: this.owner.defaultViewModelProviderFactory
        val viewModelStore: a0_2 = storeOwner.getViewModelStore()
        return ViewModelCreator.create(z_2(viewModelStore, viewModelFactory), UserSettingsViewModel::class)
    }
}
