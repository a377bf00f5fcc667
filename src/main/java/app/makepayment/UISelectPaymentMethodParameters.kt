/*
 * Carries a chosen payment method's id and whether it may be auto-selected.
 */
package app.makepayment

data class UISelectPaymentMethodParameters(
    val paymentMethodId: String,
    val isAutoSelectable: Boolean = false
)
