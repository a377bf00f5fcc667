/*
 * Yields a ContextualCardViewModel taken from an existing OverviewViewModel.
 */
package com.solretia.weenergies.screens.dashboard

import app.overview.cards.ContextualCardViewModel
import app.overview.cards.OverviewViewModel
import y.a.a.h0
import y.a.a.j
import y.a.a.a
import y.a.a.c
import y.a.a.d

object StatusSelector : Function1<j, ContextualCardViewModel> {
  /**
   * No new card model is built; it returns cardViewModel of the OverviewViewModel fetched under
   * DashboardStateKey.
   */
  override fun invoke(
    p1: j
  ): ContextualCardViewModel = with(p1) { (d().c(h0.a(DashboardStateKey.a), null) as OverviewViewModel).cardViewModel }
}
