/*
 * Builds a NotificationSettingsViewModel from four parent.d().c lookups keyed through h0.a and
 * type tokens. The type argument of each token decides what is fetched, not its name:
 * SettingsTypeToken yields ProfileDataStore, ViewModelProviderTypeToken yields BannerDataSource
 * and ResourceTypeToken yields Settings.
 */
package com.solretia.weenergies.screens.onboarding

import app.account.domain.AccountsDataStore
import app.account.domain.ProfileDataStore
import app.api.BannerDataSource
import app.onboarding.notifications.NotificationSettingsViewModel
import app.settings.Settings
import y.a.a.h0
import y.a.a.j
import y.a.a.a
import y.a.a.c
import y.a.a.d

object OnboardingDependenciesCreator : (j) -> NotificationSettingsViewModel {
  override fun invoke(parent: j) = NotificationSettingsViewModel(
      parent.d().c(h0.a(AppStateTypeToken().a), null) as AccountsDataStore,
      parent.d().c(h0.a(SettingsTypeToken().a), null) as ProfileDataStore,
      parent.d().c(h0.a(ViewModelProviderTypeToken().a), null) as BannerDataSource,
      parent.d().c(h0.a(ResourceTypeToken().a), null) as Settings
  )
}
