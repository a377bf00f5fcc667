/*
 * Obtains a PaymentArrangementViewModel whenever it is invoked. A factory is chosen first, then
 * z_2 combines it with the owner's viewModelStore, and ViewModelCreator.create gets that pair plus
 * the PaymentArrangementViewModel class.
 */
package com.solretia.weenergies.screens.dashboard

import app.analytics.CollectionUtils
import app.common.ViewModelCreator
import app.overview.cards.PaymentArrangementViewModel
import o.n.b.d
import o.q.z_2
import y.a.a.k0.k
import androidx.lifecycle.ViewModelProvider

internal class PaymentArrangementViewModelProvider
(
    private val owner: d,
    private val factoryFn: kotlin.jvm.functions.Function1<*, ViewModelProvider.Factory>?
    ) :
    Function1<k<out Any>, PaymentArrangementViewModel> {
    override fun invoke(p1: k<out Any>): PaymentArrangementViewModel {

        // If findViewModelFactory yields null for this k and factoryFn, the owner's default
        // factory is used instead.
        val factory = CollectionUtils.findViewModelFactory(p1, factoryFn) ?: owner.defaultViewModelProviderFactory
        return ViewModelCreator.create(z_2(
            /* store = */ owner.viewModelStore,
            /* factory = */ factory
        ), PaymentArrangementViewModel::class)
    }
}
