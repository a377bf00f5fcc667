/*
 * Gets a BannerCardViewModel for an owner when invoked with a k value. It chooses a factory, then
 * passes a ViewModelProvider over the owner's viewModelStore, along with the class, to
 * ViewModelCreator.create.
 */
package com.solretia.weenergies.screens.dashboard

import androidx.lifecycle.ViewModelProvider
import app.common.findFactory
import app.common.ViewModelCreator
import app.overview.cards.BannerCardViewModel
import o.n.b.d
import y.a.a.k0.k

/**
 * fallBack is only forwarded to findFactory and is never called here directly.
 */
class AccountViewModelProvider(private val owner : d, private val fallBack: (k<*>) -> ViewModelProvider.Factory?) : Function1<k<*>, BannerCardViewModel> {
  override fun invoke(p1: k<*>): BannerCardViewModel {
    // A factory found in the container wins over the owner's default one
    val factory = p1.findFactory(fallBack) ?: owner.defaultViewModelProviderFactory
    // The owner's viewModelStore is paired with whichever factory was chosen above.
    return ViewModelCreator.create(ViewModelProvider(
      owner.viewModelStore,
      factory),
      BannerCardViewModel::class)
  }
}
