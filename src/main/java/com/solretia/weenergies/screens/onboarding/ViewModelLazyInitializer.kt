/*
 * Produces a UsageSummaryViewModel for a k key. It pairs the owner's viewModelStore with a factory
 * chosen for that key, and passes both in a z_2 to ViewModelCreator.create.
 */
package com.solretia.weenergies.screens.onboarding

import app.analytics.CollectionUtils
import app.common.ViewModelCreator
import app.onboarding.notifications.UsageSummaryViewModel
import o.n.b.d
import o.q.b0
import o.q.z_2
import y.a.a.k0.k
import androidx.lifecycle.ViewModelProvider

class ViewModelLazyInitializer(private val owner: d, private val factory: ((key: k<*>) -> ViewModelProvider.Factory)?) :
    (k<*>) -> UsageSummaryViewModel {

  override fun invoke(key: k<*>): UsageSummaryViewModel {
    // Reads owner as a b0 so that its viewModelStore is available; the same owner also supplies
    // the fallback factory.
    val store: b0 = owner
    // Falls back to the owner's default factory when none is bound for this key.
    val factory = CollectionUtils.findFactory(key, this.factory)
        ?: owner.defaultViewModelProviderFactory
    val creationExtras = z_2(store.viewModelStore, factory)
    return ViewModelCreator.create(creationExtras, UsageSummaryViewModel::class)
  }
}
