/*
 * Row model for one credit card as built by PaymentListItemMapper. showExpired mirrors the
 * method's canceled flag, the id becomes part of the row key in PaymentCardAdapter, and toString
 * prints every field under a UI prefix.
 */
package app.paymentmethods.viewmodel

import app.common.ResourceText
import app.ui.model.CardBrand

data class CreditCardItem(
        val id: String,
        val type: CardBrand,
        val nickName: ResourceText,
        val number: ResourceText,
        val ownerName: String,
        val showExpired: Boolean,
        val contentDescription: ResourceText
) : PaymentListItem() {
    override fun toString(): String =
            "UIPaymentCreditCard(id=$id, type=$type, nickName=$nickName, number=$number, ownerName=$ownerName, showExpired=$showExpired, contentDescription=$contentDescription)"
}
