/*
 * Wraps the ordered row list for the payment screen; toString uses a UI prefix.
 */
package app.paymentmethods.viewmodel

data class PaymentCardList(val paymentMethodListItems: List<PaymentListItem>) {
    override fun toString(): String = "UIPaymentCardList(paymentMethodListItems=$paymentMethodListItems)"
}
