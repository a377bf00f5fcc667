/*
 * Selectable Google Pay row carrying a title, selection state, a convenience fee with its enabled
 * flag, and a click action.
 */
package app.makepayment

import app.common.ResourceText

data class GooglePayItem(
    override val id: String,
    val title: ResourceText,
    val isSelected: Boolean,
    val convenienceFee: Double,
    val convenienceFeeEnabled: Boolean,
    val onItemClick: () -> Unit
) : SelectPaymentListItem() {
    /**
     * The row type is fixed, so the adapter always picks the Google Pay view holder.
     */
    override val type = PaymentRowType.GOOGLE_PAY
}
