/*
 * Fills the shared payment-card layout for a credit card entry. Each bind reads a CreditCardItem
 * and sets the type icon, the localized nickname and number, the owner name and the accessibility
 * description. It also marks the title with the item's expired flag. Every visibility and state is
 * set on each bind, in both directions, so a reused holder shows only the current card.
 */
package com.solretia.weenergies.screens.viewpaymentmethod

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import com.wecenergygroup.wps.R
import app.paymentmethods.viewmodel.CreditCardItem
import app.paymentmethods.viewmodel.PaymentItemViewHolder
import app.paymentmethods.viewmodel.PaymentListItem
import app.common.localize

class PaymentCardCreditCardViewHolder(
    parent: ViewGroup,
    itemClickListener: (PaymentListItem) -> Unit
) : PaymentItemViewHolder(parent, R.layout.list_item_payment_card, itemClickListener) {

    @BindView(R.id.card_icon)
    lateinit var iconView: ImageView

    @BindView(R.id.card_title)
    lateinit var titleView: TextView

    @BindView(R.id.card_message)
    lateinit var messageView: TextView

    @BindView(R.id.card_type_and_number)
    lateinit var typeAndNumberView: TextView

    override fun onItemBound(uiPaymentListItem: PaymentListItem) {
        val paymentItem = uiPaymentListItem as? CreditCardItem
        paymentItem?.let {
            iconView.setImageResource(it.type.imageId)

            titleView.text = itemView.context.localize(it.nickName)
            // showExpired is copied into the title's activated state on every bind, so a reused
            // holder never keeps the previous card's value.
            titleView.isActivated = it.showExpired

            val number = itemView.context.localize(it.number)
            // A blank localized number hides the line, and the next non-blank number shows it
            // again.
            typeAndNumberView.visibility = if (number.isBlank()) View.GONE else View.VISIBLE
            typeAndNumberView.text = number

            // ownerName is shown as it is, without localize, and is hidden when it is empty or
            // whitespace.
            messageView.visibility = if (it.ownerName.isBlank()) View.GONE else View.VISIBLE
            messageView.text = it.ownerName
            itemView.contentDescription = itemView.context.localize(it.contentDescription)
        }
    }
}
