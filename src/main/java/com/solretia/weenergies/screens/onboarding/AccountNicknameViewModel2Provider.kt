package com.solretia.weenergies.screens.onboarding

import androidx.lifecycle.ViewModelProvider
import app.common.getFactoryOrNull
import app.client.core.common.getViewModel
import app.onboarding.account.AccountNicknameViewModel2
import o.n.b.d
import y.a.a.k0.k

/**
 * Gets [AccountNicknameViewModel2] from the owner's store, using the bound factory
 * or, if there is none, the owner's default factory.
 */
internal class AccountNicknameViewModel2Provider(
    private val owner: d,
    private val factory: (k<out Any>) -> ViewModelProvider.Factory
) : (k<out Any>) -> AccountNicknameViewModel2 {
    /**
     * The key only picks the factory. The instance lives in owner.viewModelStore, so its lifetime
     * follows the owner, not this provider or the key.
     */
    override fun invoke(key: k<out Any>): AccountNicknameViewModel2 =
        getViewModel(
            ViewModelProvider(
                owner.viewModelStore,
                key.getFactoryOrNull(factory) ?: owner.defaultViewModelProviderFactory
            ),
            AccountNicknameViewModel2::class
        )
}
