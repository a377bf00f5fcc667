/*
 * Builds a UsageChartViewModel from a BillDataStore2, a DateProvider and a
 * LoadingSpinnerViewModel, each taken from scope.d().c with a fresh key (BillDataStore2Key,
 * DateProviderKey2, LoadingSpinnerKey3) wrapped by h0.a.
 */
package com.solretia.weenergies.screens.dashboard

import app.account.domain.BillDataStore2
import app.common.DateProvider
import app.common.LoadingSpinnerViewModel
import app.ui.legend.UsageChartViewModel
import y.a.a.h0
import y.a.a.j
import y.a.a.a
import y.a.a.c
import y.a.a.d

// Resolves each dependency from the container, in order, and builds the view model.
object UsageChartDependencies : (j) -> UsageChartViewModel {
  /**
   * Here calendarDataSource holds the BillDataStore2 and messageDataSource the DateProvider; they
   * reach the constructor positionally in that order, followed by the spinner, and any exception
   * from a c call leaves invoke.
   */
  override fun invoke(scope: j) =
      scope
          .d()
          .c<BillDataStore2>(h0.a(BillDataStore2Key().a), null)
          .let { calendarDataSource ->
            scope
                .d()
                .c<DateProvider>(h0.a(DateProviderKey2().a), null)
                .let { messageDataSource ->
                  scope
                      .d()
                      .c<LoadingSpinnerViewModel>(h0.a(LoadingSpinnerKey3().a), null)
                      .let { spinner -> UsageChartViewModel(calendarDataSource, messageDataSource, spinner) }
                }
          }
}
