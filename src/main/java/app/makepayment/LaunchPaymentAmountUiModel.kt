/*
 * Carries what the payment-amount step starts with: the account amount due and any custom amount,
 * the selected amount type and method, and the minimum and down-payment options. customAmount and
 * both dates may be null.
 */
package app.makepayment

import y.c.a.e_2

data class LaunchPaymentAmountUiModel(
    val accountAmountDue: Float,
    val customAmount: Float?,
    val isBankAccount: Boolean,
    val paymentAmountTypeSelected: PaymentAmountType,
    val paymentMethodId: String,
    val isMinAmountEnabled: Boolean,
    val minAmountDue: Double,
    val minAmountDueDate: e_2?,
    val showPayArrangementDialog: Boolean,
    val downPayment: Double,
    val isDownPaymentEnabled: Boolean,
    val downPaymentDueDate: e_2?
)
