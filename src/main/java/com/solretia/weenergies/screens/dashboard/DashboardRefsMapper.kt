/*
 * Creates a UserSettingsViewModel by running four di.d().c lookups. Each lookup is keyed by h0.a
 * over a fresh Ref's a property, and each result is cast to the matching parameter type.
 */
package com.solretia.weenergies.screens.dashboard

import app.account.domain.AccountsDataStore
import app.account.domain.ProfileDataStore
import app.common.LoadingSpinnerViewModel
import app.analytics.forwarding.MainView
import app.settings.user.UserSettingsViewModel
import y.a.a.h0
import y.a.a.j
import y.a.a.a
import y.a.a.c
import y.a.a.d

// Resolves each constructor dependency from the DI container by its type token.
@Suppress("UNCHECKED_CAST")
internal object DashboardRefsMapper : (j) -> UserSettingsViewModel {
  /**
   * The arguments are evaluated from top to bottom, so the first failed cast stops construction.
   * When reordering, keep each Ref paired with its parameter position.
   */
  override fun invoke(di: j) = UserSettingsViewModel(
        di.d().c(h0.a(MeterDataRef().a), null) as ProfileDataStore,
        di.d().c(h0.a(ReadingSourceRef().a), null) as MainView,
        di.d().c(h0.a(ChartDataRef().a), null) as AccountsDataStore,
        di.d().c(h0.a(ConfigDataRef().a), null) as LoadingSpinnerViewModel
    )
}
