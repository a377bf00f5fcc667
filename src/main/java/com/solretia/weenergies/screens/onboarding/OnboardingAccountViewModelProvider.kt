/*
 * Obtains a DollarThresholdViewModel for a k provider. It picks a ViewModelProvider.Factory, puts
 * it with the owner's ViewModelStore into a z_2, and passes that and the class to
 * ViewModelCreator.create.
 */
package com.solretia.weenergies.screens.onboarding

import app.analytics.CollectionUtils
import app.common.ViewModelCreator
import app.onboarding.notifications.DollarThresholdViewModel
import kotlin.jvm.internal.Lambda
import o.n.b.d
import o.q.b0
import o.q.z_2
import y.a.a.k0.k
import androidx.lifecycle.ViewModelProvider

class OnboardingAccountViewModelProvider(
  private val owner: d,
  private val factory: ((k<*>) -> ViewModelProvider.Factory)?
) : Lambda<DollarThresholdViewModel>(1), (k<*>) -> DollarThresholdViewModel {
  override fun invoke(provider: k<*>): DollarThresholdViewModel {
    // The same owner serves as a b0 for its viewModelStore and as a d for its
    // defaultViewModelProviderFactory. The factory field may be null and is handed to
    // resolveFactory either way.
    val storeOwner: b0 = owner
    // Falls back to the owner's default factory when none is resolved for this provider
    val viewModelFactory: ViewModelProvider.Factory = CollectionUtils.resolveFactory(provider, factory) ?: owner.defaultViewModelProviderFactory
    val viewModelStore = storeOwner.viewModelStore
    // A new z_2 is built on every invoke, and DollarThresholdViewModel::class sets the type that
    // create returns.
    return ViewModelCreator.create(z_2(viewModelStore, viewModelFactory), DollarThresholdViewModel::class)
  }
}
