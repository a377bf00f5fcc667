/*
 * Builds a UsageChartViewModel2 from a BillDataStore2 and a DashboardViewModel2, looked up through
 * scope.d().c with fresh BillDataStore2Key2 and DashboardViewModel2Key2 instances wrapped by h0.a.
 */
package com.solretia.weenergies.screens.dashboard

import app.account.domain.BillDataStore2
import app.dashboard.DashboardViewModel2
import app.ui.legend.UsageChartViewModel2
import y.a.a.h0
import y.a.a.j
import y.a.a.a
import y.a.a.c
import y.a.a.d

// Resolves each dependency from the container, in order, and builds the view model.
object UsageChartViewModel2Dependencies : (j) -> UsageChartViewModel2 {
  /**
   * The DashboardViewModel2 lookup runs inside the BillDataStore2 let, so a failure in the first
   * call skips the second; a new UsageChartViewModel2 is built on every invoke.
   */
  override fun invoke(scope: j) =
      scope
          .d()
          .c<BillDataStore2>(h0.a(BillDataStore2Key2().a), null)
          .let { billDataStore ->
            scope
                .d()
                .c<DashboardViewModel2>(h0.a(DashboardViewModel2Key2().a), null)
                .let { dashboardViewModel -> UsageChartViewModel2(billDataStore, dashboardViewModel) }
          }
}
