/*
 * Builds an EnergyEfficiencyCardViewModel from three values fetched through d().c. It keys them by
 * SummaryStateKey, NotificationKey and EnrollmentKey, each with a null second argument.
 */
package com.solretia.weenergies.screens.dashboard

import app.account.domain.AccountsDataStore
import app.account.domain.EnergyEfficiencyRepository
import app.analytics.forwarding.MainView
import app.overview.cards.EnergyEfficiencyCardViewModel
import y.a.a.h0
import y.a.a.j
import y.a.a.a
import y.a.a.c
import y.a.a.d

object DashboardSummaryBuilder : Function1<j, EnergyEfficiencyCardViewModel> {
  /**
   * MainView comes from SummaryStateKey, one of three objects sharing that type argument.
   */
  override fun invoke(
    p1: j
  ): EnergyEfficiencyCardViewModel = with(p1) { EnergyEfficiencyCardViewModel(
      d().c(h0.a(SummaryStateKey.a), null) as MainView,
      d().c(h0.a(NotificationKey.a), null) as EnergyEfficiencyRepository,
      d().c(h0.a(EnrollmentKey.a), null) as AccountsDataStore
  ) }
}
