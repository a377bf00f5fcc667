/*
 * Obtains a NotificationSettingsViewModel for a k provider. It chooses a
 * ViewModelProvider.Factory, pairs it with the owner's ViewModelStore in a z_2, and passes that
 * with the class to ViewModelCreator.create.
 */
package com.solretia.weenergies.screens.onboarding

import app.analytics.CollectionUtils
import app.common.ViewModelCreator
import app.onboarding.notifications.NotificationSettingsViewModel
import kotlin.jvm.internal.Lambda
import o.n.b.d
import o.q.b0
import o.q.z_2
import y.a.a.k0.k
import androidx.lifecycle.ViewModelProvider

class OnboardingViewModelProvider(
  private val owner: d,
  private val factory: ((k<*>) -> ViewModelProvider.Factory)?
) : Lambda<NotificationSettingsViewModel>(1), (k<*>) -> NotificationSettingsViewModel {
  override fun invoke(provider: k<*>): NotificationSettingsViewModel {
    // The owner is read as a b0 for its viewModelStore and as a d for its
    // defaultViewModelProviderFactory. A null factory field still goes to resolveFactory.
    val storeOwner: b0 = owner
    // Falls back to the owner's default factory when none is resolved for this provider
    val viewModelFactory: ViewModelProvider.Factory = CollectionUtils.resolveFactory(provider, factory) ?: owner.defaultViewModelProviderFactory
    val viewModelStore = storeOwner.viewModelStore
    // Each invoke builds a new z_2, and NotificationSettingsViewModel::class fixes the type of the
    // returned value.
    return ViewModelCreator.create(z_2(viewModelStore, viewModelFactory), NotificationSettingsViewModel::class)
  }
}
