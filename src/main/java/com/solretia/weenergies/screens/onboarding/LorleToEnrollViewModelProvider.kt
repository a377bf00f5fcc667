package com.solretia.weenergies.screens.onboarding

import androidx.lifecycle.ViewModelProvider
import app.common.getFactoryOrNull
import app.core.shared.common.getViewModel
import app.onboarding.notifications.LorleToEnrollViewModel
import o.n.b.d
import y.a.a.k0.k

/**
 * Gets [LorleToEnrollViewModel] from the owner's store, using the bound factory
 * or, if there is none, the owner's default factory.
 */
internal class LorleToEnrollViewModelProvider(
    private val owner: d,
    private val factory: (k<out Any>) -> ViewModelProvider.Factory
) : (k<out Any>) -> LorleToEnrollViewModel {
    /**
     * The key only picks the factory. The instance lives in owner.viewModelStore, so its lifetime
     * follows the owner, not this provider or the key.
     */
    override fun invoke(key: k<out Any>): LorleToEnrollViewModel =
        getViewModel(
            ViewModelProvider(
                owner.viewModelStore,
                key.getFactoryOrNull(factory) ?: owner.defaultViewModelProviderFactory
            ),
            LorleToEnrollViewModel::class
        )
}
