package com.solretia.weenergies.screens.onboarding

import androidx.lifecycle.ViewModelProvider
import app.common.getFactoryOrNull
import app.client.core.common.getViewModel
import app.onboarding.account.AccountSetupViewModel
import o.n.b.d
import y.a.a.k0.k

/**
 * Gets [AccountSetupViewModel] from the owner's store, using the bound factory
 * or, if there is none, the owner's default factory.
 */
internal class AccountSetupViewModelProvider(
    private val owner: d,
    private val factory: (k<out Any>) -> ViewModelProvider.Factory
) : (k<out Any>) -> AccountSetupViewModel {
    /**
     * The key only picks the factory. The instance lives in owner.viewModelStore, so its lifetime
     * follows the owner, not this provider or the key.
     */
    override fun invoke(key: k<out Any>): AccountSetupViewModel =
        getViewModel(
            ViewModelProvider(
                owner.viewModelStore,
                key.getFactoryOrNull(factory) ?: owner.defaultViewModelProviderFactory
            ),
            AccountSetupViewModel::class
        )
}
