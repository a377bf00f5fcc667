/*
 * Creates an OutageStatusViewModel from an accounts store, a billing service and a push data
 * store. Each is fetched through p1.d().c with an h0.a key and null.
 */
package com.solretia.weenergies.screens.dashboard

import y.a.a.h0
import y.a.a.j
import y.a.a.a
import y.a.a.c
import y.a.a.d

internal object OutageStatusViewModelBinding : kotlin.jvm.functions.Function1<j, app.outage.report.OutageStatusViewModel> {
     override fun invoke(p1: j): app.outage.report.OutageStatusViewModel {
        // The three casts must match the constructor's argument order and types.
        val accountsDataStore = p1.d().c(h0.a(AccountsDataStoreRefForOutage().a), null) as app.account.domain.AccountsDataStore
        val billingService = p1.d().c(h0.a(BillingServiceRefForOutage().a), null) as app.account.domain.BillingService
        val p1Store = p1.d().c(h0.a(PushDataStoreRefForOutage().a), null) as app.account.domain.PushDataStore
        return app.outage.report.OutageStatusViewModel(accountsDataStore, billingService, p1Store)
    }
}
