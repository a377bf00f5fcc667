package app.main.core.screens.list

/** The autopay account selection's rows: the payment method list's rows ([app.makepayment.PaymentItem]). */
typealias ListItem = app.makepayment.PaymentItem

/** The autopay account selection's adapter: the payment method list's ([app.makepayment.PaymentItemAdapter]). */
typealias AutopayAccountSelectionAdapter = app.makepayment.PaymentItemAdapter
