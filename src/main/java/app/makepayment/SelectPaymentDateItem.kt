/*
 * One payment-date row: its type, shown date, and selected and enabled flags.
 */
package app.makepayment

data class SelectPaymentDateItem(val type: PaymentDateType, val date: String, val selected: Boolean, val enabled: Boolean)
