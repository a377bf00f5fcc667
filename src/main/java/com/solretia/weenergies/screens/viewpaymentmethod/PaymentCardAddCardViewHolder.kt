/*
 * Renders the row that adds a new payment method. The label and the accessibility description are
 * fixed, so the constructor sets them once. Each bind then only shows or hides the top border,
 * based on the AddPaymentCardItem.
 */
package com.solretia.weenergies.screens.viewpaymentmethod

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import com.wecenergygroup.wps.R
import app.paymentmethods.viewmodel.AddPaymentCardItem
import app.paymentmethods.viewmodel.PaymentItemViewHolder
import app.paymentmethods.viewmodel.PaymentListItem

class PaymentCardAddCardViewHolder(
    parent: ViewGroup,
    itemClickListener: (PaymentListItem) -> Unit
) : PaymentItemViewHolder(parent, R.layout.list_item_select_payment_add_button, itemClickListener) {

    @BindView(R.id.button_text)
    lateinit var buttonText: TextView

    @BindView(R.id.top_border)
    lateinit var topBorder: View

    /**
     * Both views must already be bound when this block runs, because reading an unset lateinit
     * field throws.
     */
    init {
        buttonText.setText(R.string.add_payment_method)
        itemView.contentDescription = "${itemView.context.getString(R.string.add_payment_method)}, button."
    }

    override fun onItemBound(uiPaymentListItem: PaymentListItem) {
        // Any other item type casts to null, so run is skipped and the border keeps its previous
        // visibility.
        val paymentItem = uiPaymentListItem as? AddPaymentCardItem
        paymentItem?.run {
            // The border is hidden or shown here to match the item.
            if (removeTopBorder)
                topBorder.visibility = View.GONE
            else
                topBorder.visibility = View.VISIBLE
        }
    }
}
