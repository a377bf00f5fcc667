/*
 * Expands one mapped row into that row followed by a FooterItem; the payment method argument is
 * ignored.
 */
package app.paymentmethods.viewmodel

import com.solretia.weenergies.models.PaymentMethod

object FooterItemMapper : (PaymentMethod, PaymentListItem) -> Sequence<PaymentListItem> {

    override fun invoke(method: PaymentMethod, uiItem: PaymentListItem): Sequence<PaymentListItem> {
        return sequenceOf(uiItem, FooterItem)
    }
}
