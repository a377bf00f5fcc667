package app.customer.mobile.screens.transactions

/** The payment history screen's view model, under the name the screen uses. */
typealias TransactionHistoryViewModel = app.paymenthistory.presentation.PaymentHistoryViewModel

/** Whether the account pays by automatic payments, as the payment history reads it. */
typealias PaymentOptionsLookup = app.paymenthistory.presentation.PaymentOptionsSupplier
