package com.solretia.weenergies.screens.onboarding

import androidx.lifecycle.ViewModelProvider
import app.common.getFactoryOrNull
import app.core.shared.common.getViewModel
import app.core.shared.ui.onboarding.NotificationSetupViewModel
import o.n.b.d
import y.a.a.k0.k

/**
 * Gets [NotificationSetupViewModel] from the owner's store, using the bound factory
 * or, if there is none, the owner's default factory.
 */
internal class ActivityViewModelProvider(
    private val owner: d,
    private val factory: (k<out Any>) -> ViewModelProvider.Factory
) : (k<out Any>) -> NotificationSetupViewModel {
    /**
     * With no factory bound for the key, getFactoryOrNull yields null and the owner's default
     * factory must build NotificationSetupViewModel instead.
     */
    override fun invoke(key: k<out Any>): NotificationSetupViewModel =
        getViewModel(
            ViewModelProvider(
                owner.viewModelStore,
                key.getFactoryOrNull(factory) ?: owner.defaultViewModelProviderFactory
            ),
            NotificationSetupViewModel::class
        )
}
