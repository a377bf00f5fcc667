/*
 * Creates a ServiceChoiceCardViewModel for owner: a factory is picked, wrapped with owner's
 * viewModelStore in a ViewModelProvider, and given to ViewModelCreator.create along with the
 * class.
 */
package com.solretia.weenergies.screens.dashboard

import androidx.lifecycle.ViewModelProvider
import app.analytics.CollectionUtils
import app.common.ViewModelCreator
import app.overview.cards.ServiceChoiceCardViewModel
import kotlin.jvm.functions.Function1
import o.n.b.d
import y.a.a.k0.k

// Falls back to the owner's default factory when no factory is resolved.
class ServiceChoiceCardProvider(
  val owner: d,
  val factory: Function1<k<out Any>, ViewModelProvider.Factory?>) :
    (k<out Any>) -> ServiceChoiceCardViewModel {
  /**
   * resolveFactory receives both the incoming provider and the factory field; owner supplies the
   * store and the fallback factory, which ties the view model to that owner's store.
   */
  override fun invoke(provider: k<out Any>) =
      (CollectionUtils.resolveFactory(provider, factory) ?: owner.defaultViewModelProviderFactory)
          .let { viewModelFactory ->
            ViewModelCreator
                .create(
                    ViewModelProvider(owner.viewModelStore, viewModelFactory),
                    ServiceChoiceCardViewModel::class)
          }
}
