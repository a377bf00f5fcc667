/*
 * Builds a PromoteCardNavigationViewModel whose only argument is fetched through d().c.
 */
package com.solretia.weenergies.screens.dashboard

import app.overview.cards.OverviewViewModel
import app.overview.cards.PromoteCardNavigationViewModel
import y.a.a.h0
import y.a.a.j
import y.a.a.a
import y.a.a.c
import y.a.a.d

object UsageSummaryFactory : Function1<j, PromoteCardNavigationViewModel> {
  /**
   * The navigator is keyed by UsageDetailsKey with a null second argument, and a null result
   * throws at the cast.
   */
  override fun invoke(
    p1: j
  ): PromoteCardNavigationViewModel = with(p1) { PromoteCardNavigationViewModel(
      d().c(h0.a(UsageDetailsKey.a), null) as OverviewViewModel.OverviewNavigator
  ) }
}
