/*
 * Builds a BillSelectorViewModel from a BillDataStore2 and a LoadingSpinnerViewModel, each taken
 * from a c call on scope.d() whose key is a fresh BillDataStore2Key3 or LoadingSpinnerKey4 passed
 * through h0.a.
 */
package com.solretia.weenergies.screens.dashboard

import app.account.domain.BillDataStore2
import app.common.LoadingSpinnerViewModel
import app.ui.legend.BillSelectorViewModel
import y.a.a.h0
import y.a.a.j
import y.a.a.a
import y.a.a.c
import y.a.a.d

// Resolves each dependency from the container, in order, and builds the view model.
object BillSelectorDependencies : (j) -> BillSelectorViewModel {
  /**
   * The nested let makes the spinner call wait for the BillDataStore2 result, and any exception
   * from either c call leaves invoke before the view model is built.
   */
  override fun invoke(scope: j) =
      scope
          .d()
          .c<BillDataStore2>(h0.a(BillDataStore2Key3().a), null)
          .let { calendarDataSource ->
            scope
                .d()
                .c<LoadingSpinnerViewModel>(h0.a(LoadingSpinnerKey4().a), null)
                .let { spinner -> BillSelectorViewModel(calendarDataSource, spinner) }
          }
}
