package com.solretia.weenergies.screens.onboarding

import androidx.lifecycle.ViewModelProvider
import app.common.getFactoryOrNull
import app.client.core.common.getViewModel
import app.onboarding.account.AccountNicknameViewModel
import o.n.b.d
import y.a.a.k0.k

/**
 * Gets [AccountNicknameViewModel] from the owner's store, using the bound factory
 * or, if there is none, the owner's default factory.
 */
internal class AccountNicknameViewModelProvider(
    private val owner: d,
    private val factory: (k<out Any>) -> ViewModelProvider.Factory
) : (k<out Any>) -> AccountNicknameViewModel {
    /**
     * With no factory bound for the key, getFactoryOrNull yields null and the owner's default
     * factory must build AccountNicknameViewModel instead.
     */
    override fun invoke(key: k<out Any>): AccountNicknameViewModel =
        getViewModel(
            ViewModelProvider(
                owner.viewModelStore,
                key.getFactoryOrNull(factory) ?: owner.defaultViewModelProviderFactory
            ),
            AccountNicknameViewModel::class
        )
}
