/*
 * Builds a BillHistoryViewModel by resolving nine dependencies from a j receiver. Each lookup
 * calls receiver.d().c with the h0.a key taken from a Ref's a field and a null second argument. It
 * then casts the result to the needed type. The results go to the constructor in the order they
 * were resolved.
 */
package com.solretia.weenergies.screens.dashboard

import app.account.domain.AccountsDataStore
import app.account.domain.BillDataStore2
import app.account.domain.PaymentArrangementService
import app.account.domain.PaymentOptionsDataStore
import app.account.domain.TransactionDataStore
import app.analytics.forwarding.MainView
import app.bill.breakdown.BillHistoryViewModel
import app.common.DateProvider
import app.common.LoadingSpinnerViewModel
import app.settings.Settings
import y.a.a.h0
import y.a.a.j
import y.a.a.a
import y.a.a.c
import y.a.a.d

internal object DashboardComponentFactory : (j) -> BillHistoryViewModel {
    override fun invoke(receiver: j): BillHistoryViewModel {
        // Casting with as to a non-null type throws if c returns null. Every one of the nine
        // lookups therefore has to yield a value, or construction stops at that line.
        val billDataStore = receiver.d().c(h0.a(DashboardNavigationRef().a), null as Any?) as BillDataStore2
        val transactionDataStore: TransactionDataStore =
            receiver.d().c(h0.a(TariffRef().a), null as Any?) as TransactionDataStore
        val dateProvider: DateProvider =
            receiver.d().c(h0.a(MeterRef().a), null as Any?) as DateProvider
        val loadingSpinner: LoadingSpinnerViewModel =
            receiver.d().c(h0.a(SettingsRef().a), null as Any?) as LoadingSpinnerViewModel
        val accountsDataStore: AccountsDataStore = receiver.d().c(
            h0.a(AccountRef().a),
            null as Any?
        ) as AccountsDataStore
        val paymentOptionsDataStore: PaymentOptionsDataStore =
            receiver.d().c(h0.a(ProfileRef().a), null as Any?) as PaymentOptionsDataStore
        val paymentArrangementService: PaymentArrangementService =
            receiver.d().c(h0.a(BillingRef().a), null as Any?) as PaymentArrangementService
        // Ref names here do not match the types they resolve. LocaleRef yields Settings,
        // ExportTypeRef yields MainView, SettingsRef yields LoadingSpinnerViewModel and MeterRef
        // yields DateProvider. Go by each Ref's type argument when changing a lookup.
        val settings: Settings = receiver.d().c(h0.a(LocaleRef().a), null as Any?) as Settings
        val mainView: MainView =
            receiver.d().c(h0.a(ExportTypeRef().a), null as Any?) as MainView
        return BillHistoryViewModel(
            billDataStore,
            transactionDataStore,
            dateProvider,
            loadingSpinner,
            accountsDataStore,
            paymentOptionsDataStore,
            paymentArrangementService,
            settings,
            mainView
        )
    }
}
