/*
 * Pairs a payment amount with the PaymentAmountType option it came from.
 */
package app.makepayment

data class PaymentAmount(val amount: Double, val type: PaymentAmountType)
