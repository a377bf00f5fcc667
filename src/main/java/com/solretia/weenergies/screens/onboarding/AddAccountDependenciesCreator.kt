/*
 * Builds a DollarThresholdViewModel from four provider.d().c lookups, each keyed by h0.a of a type
 * token's a member with null as the second argument. The constructor takes AccountsDataStore,
 * Settings, MainView and LoadingSpinnerViewModel, in token order. Each result is cast with as, so
 * a null or mistyped lookup throws.
 */
package com.solretia.weenergies.screens.onboarding

import app.account.domain.AccountsDataStore
import app.analytics.forwarding.MainView
import app.common.LoadingSpinnerViewModel
import app.onboarding.notifications.DollarThresholdViewModel
import app.settings.Settings
import y.a.a.h0
import y.a.a.j
import y.a.a.a
import y.a.a.c
import y.a.a.d

object AddAccountDependenciesCreator : (j) -> DollarThresholdViewModel {
  override fun invoke(provider: j) = DollarThresholdViewModel(
      provider.d().c(h0.a(AddAccountStateTypeToken().a), null) as AccountsDataStore,
      provider.d().c(h0.a(AddAccountSettingsTypeToken().a), null) as Settings,
      provider.d().c(h0.a(AddAccountRepositoryTypeToken().a), null) as MainView,
      provider.d().c(h0.a(AddAccountConfigTypeToken().a), null) as LoadingSpinnerViewModel
  )
}
