/*
 * Header row for the Google Pay section, with its enabled flag and click action.
 */
package app.makepayment

class GooglePayHeaderItem(
    val isEnabled: Boolean, val onClick: () -> Unit
) : SelectPaymentListItem() {
    override val type = PaymentRowType.GOOGLE_PAY_HEADER
    override val id = type.name
}
