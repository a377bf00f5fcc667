/*
 * Fills the shared payment-card layout for the Google Pay entry. The icon is a fixed drawable and
 * the title comes from the item's localized title. The number and message lines are hidden, and
 * the accessibility description marks the row as a button.
 */
package com.solretia.weenergies.screens.viewpaymentmethod

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import com.wecenergygroup.wps.R
import app.paymentmethods.viewmodel.GooglePayItem
import app.paymentmethods.viewmodel.PaymentItemViewHolder
import app.paymentmethods.viewmodel.PaymentListItem
import app.common.localize

class PaymentGooglePayViewHolder(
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

    /**
     * The bound field must already be set before this block runs, because reading an unset
     * lateinit field throws.
     */
    init {
        // Google Pay entries don't show a card message
        messageView.visibility = View.GONE
    }

    override fun onItemBound(uiPaymentListItem: PaymentListItem) {
        val paymentItem = uiPaymentListItem as? GooglePayItem
        paymentItem?.let {
            iconView.setImageResource(R.drawable.ic_google_pay_logo)

            titleView.text = itemView.context.localize(it.title)

            // The number line is hidden on every bind because this row never fills it.
            typeAndNumberView.visibility = View.GONE
            messageView.visibility = View.GONE
            // The description localizes the same title a second time and adds ", button.", the
            // same format the add-card row uses.
            itemView.contentDescription = "${itemView.context.localize(it.title)}, button."
        }
    }
}
