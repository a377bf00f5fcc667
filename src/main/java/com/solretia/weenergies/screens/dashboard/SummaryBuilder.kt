/*
 * Builds an ElectricEmergencyViewModel from a j. It looks up BillingService, AccountsDataStore and
 * DateProvider through the G-suffixed Ref classes, in constructor order.
 */
package com.solretia.weenergies.screens.dashboard

import app.account.domain.AccountsDataStore
import app.account.domain.BillingService
import app.common.DateProvider
import app.outage.report.ElectricEmergencyViewModel
import kotlin.jvm.internal.Lambda
import y.a.a.h0
import y.a.a.j
import y.a.a.a
import y.a.a.c
import y.a.a.d

internal object SummaryBuilder : Lambda<ElectricEmergencyViewModel>(1), (j) -> ElectricEmergencyViewModel {
    /**
     * Each lookup calls c on receiver.d() with null. A result that is null or of the wrong type
     * fails the cast.
     */
    override fun invoke(receiver: j): ElectricEmergencyViewModel = ElectricEmergencyViewModel(receiver.d().c(h0.a(ConfigRefG().a), null) as BillingService,
        receiver.d().c(h0.a(ProfileRefG().a), null) as AccountsDataStore,
        receiver.d().c(h0.a(MessageRefG().a), null) as DateProvider)
}
