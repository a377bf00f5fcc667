/*
 * Builds a UsageViewModel from a j receiver. It resolves a BillDataStore2 through
 * NavigationDataRef and a DashboardViewModel2 through DashboardPresenterRef, then passes them in
 * that order. Either cast throws if its lookup yields null.
 */
package com.solretia.weenergies.screens.dashboard

import app.account.domain.BillDataStore2
import app.dashboard.DashboardViewModel2
import app.ui.legend.UsageViewModel
import y.a.a.h0
import y.a.a.j
import y.a.a.a
import y.a.a.c
import y.a.a.d

internal object NavigationStateFactory : (j) -> UsageViewModel {
    override fun invoke(receiver: j): UsageViewModel {
        val billDataStore = receiver.d().c(h0.a(NavigationDataRef().a), null as Any?) as BillDataStore2
        val dashboardViewModel: DashboardViewModel2 =
            receiver.d().c(h0.a(DashboardPresenterRef().a), null as Any?) as DashboardViewModel2
        return UsageViewModel(billDataStore, dashboardViewModel)
    }
}
