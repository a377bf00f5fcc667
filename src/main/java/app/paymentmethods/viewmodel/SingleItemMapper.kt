/*
 * Expands one mapped row into a sequence holding only that row; the payment method argument is
 * ignored.
 */
package app.paymentmethods.viewmodel

import com.solretia.weenergies.models.PaymentMethod

object SingleItemMapper : (PaymentMethod, PaymentListItem) -> Sequence<PaymentListItem> {
    override fun invoke(method: PaymentMethod, uiItem: PaymentListItem): Sequence<PaymentListItem> {
        return sequenceOf(uiItem)
    }
}
