/*
 * Yields a PaymentOptionsViewModel on each invoke. The chosen factory and the owner's
 * viewModelStore are wrapped in z_2, which is passed with the PaymentOptionsViewModel class to
 * ViewModelCreator.create.
 */
package com.solretia.weenergies.screens.dashboard

import app.analytics.CollectionUtils
import app.common.ViewModelCreator
import app.overview.cards.PaymentOptionsViewModel
import o.n.b.d
import o.q.z_2
import y.a.a.k0.k
import androidx.lifecycle.ViewModelProvider

internal class PaymentOptionsViewModelProvider
(
    private val owner: d,
    private val factoryFn: kotlin.jvm.functions.Function1<*, ViewModelProvider.Factory>?
    ) :
    Function1<k<out Any>, PaymentOptionsViewModel> {
    override fun invoke(p1: k<out Any>): PaymentOptionsViewModel {

        // findViewModelFactory is tried first; a null result falls back to the owner's default
        // factory.
        val factory = CollectionUtils.findViewModelFactory(p1, factoryFn) ?: owner.defaultViewModelProviderFactory
        return ViewModelCreator.create(z_2(
            /* store = */ owner.viewModelStore,
            /* factory = */ factory
        ), PaymentOptionsViewModel::class)
    }
}
