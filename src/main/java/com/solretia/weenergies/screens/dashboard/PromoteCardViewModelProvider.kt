/*
 * Creates a PromoteCardViewModel each time it is invoked. It wraps the owner's viewModelStore and
 * a resolved factory in z_2 and passes that with the class to ViewModelCreator.create.
 */
package com.solretia.weenergies.screens.dashboard

import app.analytics.CollectionUtils
import app.common.ViewModelCreator
import app.overview.cards.PromoteCardViewModel
import o.n.b.d
import o.q.z_2
import y.a.a.k0.k
import androidx.lifecycle.ViewModelProvider

internal class PromoteCardViewModelProvider
(
    private val owner: d,
    private val factoryFn: kotlin.jvm.functions.Function1<*, ViewModelProvider.Factory>?
    ) :
    Function1<k<out Any>, PromoteCardViewModel> {
    override fun invoke(p1: k<out Any>): PromoteCardViewModel {

        // A factory from findViewModelFactory wins; when it returns null, the owner's default
        // factory is used.
        val factory = CollectionUtils.findViewModelFactory(p1, factoryFn) ?: owner.defaultViewModelProviderFactory
        return ViewModelCreator.create(z_2(
            /* store = */ owner.viewModelStore,
            /* factory = */ factory
        ), PromoteCardViewModel::class)
    }
}
