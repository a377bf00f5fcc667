/*
 * Row model for one bank account, holding the display texts built by PaymentListItemMapper. Its id
 * becomes part of the row key in PaymentCardAdapter, and toString prints every field under a UI
 * prefix.
 */
package app.paymentmethods.viewmodel

import app.common.ResourceText
import app.ui.model.BankAccountType

data class BankAccountItem(
        val id: String,
        val type: BankAccountType,
        val nickname: ResourceText,
        val number: ResourceText,
        val contentDescription: ResourceText
) : PaymentListItem() {
    override fun toString(): String =
            "UIPaymentBankAccount(id=$id, type=$type, nickname=$nickname, number=$number, contentDescription=$contentDescription)"
}
