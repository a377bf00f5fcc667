/*
 * Holds row data for a bank account payment option, with a click callback; its row type is always
 * BANK_ACCOUNT.
 */
package app.makepayment

import app.common.ResourceText

data class BankAccountItem(
    override val id: String,
    val title: ResourceText,
    val description: ResourceText,
    val isDescriptionVisible: Boolean,
    val isSelected: Boolean,
    val onItemClick: () -> Unit
) : PaymentItem() {
    override val type = PaymentRowType.BANK_ACCOUNT
}
