/*
 * Produces a PaymentOptionsCardModel for a given k. It passes a ViewModelProvider built over the
 * scope's viewModelStore to ViewModelCreator.create.
 */
package com.solretia.weenergies.screens.dashboard

import androidx.lifecycle.ViewModelProvider
import app.analytics.CollectionUtils
import app.common.ViewModelCreator
import app.overview.cards.PaymentOptionsCardModel
import o.n.b.d
import y.a.a.j
import y.a.a.k0.k

internal class LinkViewModelProvider(
  private val scope: d,
  private val factory: (j) -> ViewModelProvider.Factory?
) : (k<out Any>) -> PaymentOptionsCardModel {
  override fun invoke(type: k<out Any>): PaymentOptionsCardModel {
  // The elvis picks scope.defaultViewModelProviderFactory only when resolveFactory returns null,
  // the same order the other providers use.
  val currentFactory: ViewModelProvider.Factory = CollectionUtils.resolveFactory(type, factory)?:scope.defaultViewModelProviderFactory
  val viewModelProvider = ViewModelProvider(scope.viewModelStore, currentFactory)
    return ViewModelCreator.create(viewModelProvider, PaymentOptionsCardModel::class)
    }
}
