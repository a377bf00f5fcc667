/*
 * Fills the shared payment-card layout for a bank account entry. The constructor hides the message
 * line once. Each bind reads a BankAccountItem and sets the icon from its type, the localized
 * nickname and number, and the row's accessibility description.
 */
package com.solretia.weenergies.screens.viewpaymentmethod

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import com.wecenergygroup.wps.R
import app.paymentmethods.viewmodel.BankAccountItem
import app.paymentmethods.viewmodel.PaymentItemViewHolder
import app.paymentmethods.viewmodel.PaymentListItem
import app.common.localize

class PaymentCardBankAccountViewHolder(
    parent: ViewGroup,
    itemClickListener: (PaymentListItem) -> Unit
) : PaymentItemViewHolder(parent, R.layout.list_item_payment_card, itemClickListener) {

    @BindView(R.id.card_icon)
    lateinit var iconView: ImageView

    @BindView(R.id.card_title)
    lateinit var titleView: TextView

    @BindView(R.id.card_type_and_number)
    lateinit var typeAndNumberView: TextView

    /**
     * The message view has no bound field in this holder, so it is looked up directly. No bind
     * shows it again, so it stays hidden for the holder's lifetime.
     */
    init {
        // Bank account entries don't show a card message
        itemView.findViewById<View>(R.id.card_message).visibility = View.GONE
    }

    override fun onItemBound(uiPaymentListItem: PaymentListItem) {
        // Other item types cast to null, and then no view is updated.
        val paymentItem = uiPaymentListItem as? BankAccountItem

        paymentItem?.let {
            iconView.setImageResource(it.type.imageId)

            titleView.text = itemView.context.localize(it.nickname)

            val number = itemView.context.localize(it.number)
            // A localized number that is empty or only spaces hides the line. For example, ""
            // gives GONE and "1234" gives VISIBLE. The text is assigned either way.
            typeAndNumberView.visibility = if (number.isBlank()) View.GONE else View.VISIBLE
            typeAndNumberView.text = number

            itemView.contentDescription = itemView.context.localize(it.contentDescription)
        }
    }
}
