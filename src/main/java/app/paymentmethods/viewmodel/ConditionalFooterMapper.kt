/*
 * Expands one mapped row into the sequence shown for it: a canceled method gets an ExpiredCardItem
 * right after its row, and any other method yields the row alone.
 */
package app.paymentmethods.viewmodel

import com.solretia.weenergies.models.PaymentMethod

object ConditionalFooterMapper : (PaymentMethod, PaymentListItem) -> Sequence<PaymentListItem> {

    override fun invoke(card: PaymentMethod, uiItem: PaymentListItem): Sequence<PaymentListItem> {
        return if (card.isCanceled) {
            sequenceOf(uiItem, ExpiredCardItem)
        } else {
            sequenceOf(uiItem)
        }
    }
}
