/*
 * Row model for the add-card entry; toString prints it with a UI prefix, e.g.
 * UIAddPaymentCardItem(removeTopBorder=true).
 */
package app.paymentmethods.viewmodel

data class AddPaymentCardItem(val removeTopBorder: Boolean) : PaymentListItem() {
    override fun toString(): String = "UIAddPaymentCardItem(removeTopBorder=$removeTopBorder)"
}
