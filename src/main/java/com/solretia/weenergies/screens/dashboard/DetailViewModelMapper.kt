/*
 * Builds an AccountTabsViewModel from three di lookups keyed by DetailStateRef, DetailConfigRef
 * and DetailInfoRef, in constructor order. A lookup that returns null or the wrong type makes its
 * cast throw before construction.
 */
package com.solretia.weenergies.screens.dashboard

import app.account.domain.AccountsDataStore
import app.common.LoadingSpinnerViewModel
import app.dashboard.AccountTabsViewModel
import app.dashboard.DashboardViewModel
import y.a.a.h0
import y.a.a.j
import y.a.a.a
import y.a.a.c
import y.a.a.d

@Suppress("UNCHECKED_CAST")
object DetailViewModelMapper : (j) -> AccountTabsViewModel {
    override fun invoke(di: j) = AccountTabsViewModel(
      di.d().c(h0.a(DetailStateRef().a), null) as AccountsDataStore,
      di.d().c(h0.a(DetailConfigRef().a), null) as LoadingSpinnerViewModel,
      di.d().c(h0.a(DetailInfoRef().a), null) as DashboardViewModel
    )
}
