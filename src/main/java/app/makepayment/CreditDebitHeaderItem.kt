/*
 * Header row for the credit and debit section, with its enabled flag and click action.
 */
package app.makepayment

class CreditDebitHeaderItem(
    val isEnabled: Boolean, val onClick: () -> Unit
) : SelectPaymentListItem() {
    override val type = PaymentRowType.CREDIT_DEBIT_HEADER
    override val id = type.name
}
