/*
 * Builds a DashboardNavigationViewModel from three dependencies fetched through p1.d().c. Each
 * lookup is keyed by h0.a applied to the a property of a freshly created ref object, with null as
 * the second argument.
 */
package com.solretia.weenergies.screens.dashboard

import app.account.domain.AccountsDataStore
import app.common.LoadingSpinnerViewModel
import app.dashboard.DashboardViewModel2
import app.outage.report.DashboardNavigationViewModel
import y.a.a.h0
import y.a.a.j
import y.a.a.a
import y.a.a.c
import y.a.a.d

internal object DashboardNavigationViewModelBinding : kotlin.jvm.functions.Function1<j, DashboardNavigationViewModel> {
     override fun invoke(p1: j): DashboardNavigationViewModel {
        // Each result is cast to its constructor parameter type, so an object of another type
        // throws ClassCastException.
        val accountsDataStore = p1.d().c(h0.a(AccountsDataStoreRefForNavigation().a), null) as AccountsDataStore
        val loadingSpinnerViewModel = p1.d().c(h0.a(LoadingSpinnerRefForNavigation().a), null) as LoadingSpinnerViewModel
        val dashboardViewModel = p1.d().c(h0.a(DashboardViewModel2RefForNavigation().a), null) as DashboardViewModel2
        return DashboardNavigationViewModel(accountsDataStore, loadingSpinnerViewModel, dashboardViewModel)
    }
}
