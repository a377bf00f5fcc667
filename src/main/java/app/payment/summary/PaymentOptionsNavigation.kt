package app.payment.summary

/**
 * Where the payment options screen goes on each event: the cards' buttons open their enrollment
 * flows, the energy assistance link asks before leaving the app, its answer opens the browser, and
 * the restricted header's link opens the increase-access screen.
 */
val PaymentSummaryViewModel.PaymentSummaryEvents.budgetBillingDeferrer get() = budgetBillingCardClicks
val PaymentSummaryViewModel.PaymentSummaryEvents.autoPayDeferrer get() = automaticPaymentsCardClicks
val PaymentSummaryViewModel.PaymentSummaryEvents.paymentArrangementDeferrer get() = paymentArrangementCardClicks
val PaymentSummaryViewModel.PaymentSummaryEvents.urlOpenerDeferrer get() = financialAssistanceClicks
val PaymentSummaryViewModel.PaymentSummaryEvents.browserLauncherDeferrer get() = paymentArrangementErrors
val PaymentSummaryViewModel.PaymentSummaryEvents.selveNexDeferrer get() = paymentOptionsLinkClicks
