/*
 * Creates an OutageReportViewModel2 from four lookups made through p1.d().c. Each lookup is keyed
 * by h0.a of a new ref object's a property, with null as the second argument.
 */
package com.solretia.weenergies.screens.dashboard

import app.account.domain.AccountsDataStore
import app.account.domain.BillingService
import app.common.DateProvider
import app.common.LoadingSpinnerViewModel
import app.outage.report.OutageReportViewModel2
import y.a.a.h0
import y.a.a.j
import y.a.a.a
import y.a.a.c
import y.a.a.d

internal object OutageReportViewModelBinding : kotlin.jvm.functions.Function1<j, OutageReportViewModel2> {
     override fun invoke(p1: j): OutageReportViewModel2 {
        // The casts follow constructor order: billing service, accounts store, date provider, then
        // loading spinner. A lookup that returns another type throws ClassCastException.
        val billingService = p1.d().c(h0.a(ConfigRefH().a), null) as BillingService
        val accountsDataStore = p1.d().c(h0.a(ProfileRefH().a), null) as AccountsDataStore
        val dateProvider = p1.d().c(h0.a(MessageRefH().a), null) as DateProvider
        val loadingSpinnerViewModel = p1.d().c(h0.a(AccountRefH().a), null) as LoadingSpinnerViewModel
        return OutageReportViewModel2(billingService, accountsDataStore, dateProvider, loadingSpinnerViewModel)
    }
}
