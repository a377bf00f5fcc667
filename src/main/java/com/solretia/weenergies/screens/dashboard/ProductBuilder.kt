/*
 * Builds a ServiceChoiceCardViewModel from three values fetched through d().c. It keys them by
 * ProductKey, RateKey and EnrollmentContextKey, each with a null second argument.
 */
package com.solretia.weenergies.screens.dashboard

import app.account.domain.AccountsDataStore
import app.account.domain.ServiceChoiceCardStore
import app.account.domain.ServiceChoiceDataStore
import app.overview.cards.ServiceChoiceCardViewModel
import y.a.a.h0
import y.a.a.j
import y.a.a.a
import y.a.a.c
import y.a.a.d

object ProductBuilder : Function1<j, ServiceChoiceCardViewModel> {
  /**
   * The AccountsDataStore comes from EnrollmentContextKey, not ContextKey or EnrollmentKey.
   */
  override fun invoke(
    p1: j
  ): ServiceChoiceCardViewModel = with(p1) { ServiceChoiceCardViewModel(
      d().c(h0.a(ProductKey.a), null) as ServiceChoiceCardStore,
      d().c(h0.a(RateKey.a), null) as ServiceChoiceDataStore,
      d().c(h0.a(EnrollmentContextKey.a), null) as AccountsDataStore
  ) }
}
