/*
 * Row model for the Google Pay entry; its id becomes part of the row key in PaymentCardAdapter,
 * and toString uses a UI prefix.
 */
package app.paymentmethods.viewmodel

import app.common.ResourceText
import app.ui.model.CardBrand

data class GooglePayItem(
        val id: String,
        val type: CardBrand,
        val title: ResourceText
) : PaymentListItem() {
    override fun toString(): String = "UIPaymentGooglePay(id=$id, type=$type, title=$title)"
}
