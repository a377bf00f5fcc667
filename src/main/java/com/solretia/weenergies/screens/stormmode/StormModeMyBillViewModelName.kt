package com.solretia.weenergies.screens.stormmode

import app.bill.breakdown2.BillViewModel
import app.ui.model.BillAmountDue
import app.ui.model.BillPaymentActionState

/** The storm mode bill screen's view model is storm mode's bill view model. */
typealias StormModeMyBillViewModel = BillViewModel

/** The bill screen's builders and mappers, which live with the view model in app.bill.breakdown2. */
typealias BillBreakdownBuilder = app.bill.breakdown2.BillBreakdownBuilder
typealias BillResultMapper = app.bill.breakdown2.BillResultMapper
typealias BillStateMapper = app.bill.breakdown2.BillStateMapper
typealias AccountStatusMapper = app.bill.breakdown2.AccountStatusMapper

/** The header: the bill selector's status (an empty Option in storm mode, see BillSelectorViewModel). */
fun BillViewModel.billHeaderPublisher() = observeStatus()

/** The account's status rows: the storm-aware bill summaries. */
fun BillViewModel.accountStatusPublisher() = observeBillSummaries()

/** The selected account. */
val BillViewModel.accountSource get() = accountFlow

/** The selected bill with its index. */
val BillViewModel.billSource get() = selectedBillFlow

/** The selected account's transactions. */
val BillViewModel.detailsSource get() = transactionFlow

/** The bill store; its flowable() is the selected bill's index. */
val BillViewModel.paymentSource get() = billSelectorDataStore

fun app.account.domain.BillDataStore2.flowable() = selectedBillIndexStream

/** The screen's navigation requests: make payment carries the account id (BillLoadAction). */
val BillViewModel.navigation get() = viewState

val BillViewModel.ViewState.makePayment get() = statusSubject

/** A status row's phone number asks for disconnection support (the view state's billSubject). */
fun BillViewModel.onDisconnectionSupportNumberClicked() =
    viewState.billSubject.onNext(arrow.core.Either.Right(app.chart.SupportPhoneNumber.DISCONNECTION_SUPPORT))

/** The header's amount and whether it shows as a balance (the latest bill's). */
val BillAmountDue.amount get() = amountDue
val BillAmountDue.hasBalance get() = isEnabled

val BillPaymentActionState.buttonText get() = text
