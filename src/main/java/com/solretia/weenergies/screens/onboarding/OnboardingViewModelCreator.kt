/*
 * Builds a UsageSummaryViewModel from four parent.d().c lookups keyed through h0.a and the
 * Onboarding tokens. Its arguments are AccountsDataStore, Settings, MainView and
 * LoadingSpinnerViewModel, in that order. These match the types AddAccountDependenciesCreator
 * resolves, but the lookups go through separate token classes. Every result is cast with as, so a
 * null lookup throws.
 */
package com.solretia.weenergies.screens.onboarding

import app.account.domain.AccountsDataStore
import app.analytics.forwarding.MainView
import app.common.LoadingSpinnerViewModel
import app.onboarding.notifications.UsageSummaryViewModel
import app.settings.Settings
import y.a.a.h0
import y.a.a.j
import y.a.a.a
import y.a.a.c
import y.a.a.d

object OnboardingViewModelCreator : (j) -> UsageSummaryViewModel {
  override fun invoke(parent: j) = UsageSummaryViewModel(((parent.d().c(
      h0.a(OnboardingStateTypeToken().a), null) as AccountsDataStore)), ((parent.d()
      .c(h0.a(OnboardingSettingsTypeToken().a), null) as Settings)),
      ((parent.d().c(h0.a(OnboardingRepositoryProviderTypeToken().a), null) as MainView)),
      ((parent.d()
          .c(h0.a(OnboardingConfigTypeToken().a), null) as LoadingSpinnerViewModel)))
}
