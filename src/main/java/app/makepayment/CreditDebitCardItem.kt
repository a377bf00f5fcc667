/*
 * Holds row data for a card payment option, including the cardholder name and the convenience fee
 * with its enabled flag; its row type is always CREDIT_DEBIT_CARD.
 */
package app.makepayment

import app.common.ResourceText

data class CreditDebitCardItem(
    override val id: String,
    val title: ResourceText,
    val description: ResourceText,
    val isDescriptionVisible: Boolean,
    val cardholderName: String,
    val convenienceFee: Double,
    val convenienceFeeEnabled: Boolean,
    val isSelected: Boolean,
    val onItemClick: () -> Unit
) : PaymentItem() {
    override val type = PaymentRowType.CREDIT_DEBIT_CARD
}
