package app.paymentmethods.viewmodel

/**
 * Singleton row for the autopay card; it carries no data, so one instance serves every list.
 */
object AutopayCardItem : PaymentListItem()
