/*
 * Shows the footer row under the payment list with a fixed title. The row is set as not clickable.
 */
package com.solretia.weenergies.screens.viewpaymentmethod

import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import com.wecenergygroup.wps.R
import app.paymentmethods.viewmodel.FooterItem
import app.paymentmethods.viewmodel.PaymentItemViewHolder
import app.paymentmethods.viewmodel.PaymentListItem

class PaymentCardFooterViewHolder(
    parent: ViewGroup,
    itemClickListener: (PaymentListItem) -> Unit
) : PaymentItemViewHolder(parent, R.layout.list_item_payment_card_footer, itemClickListener) {

    @BindView(R.id.title)
    lateinit var titleView: TextView

    override fun onItemBound(uiPaymentListItem: PaymentListItem) {
        // Only a FooterItem sets the title, and any other item leaves the text unchanged.
        if (uiPaymentListItem is FooterItem) {
            titleView.setText(R.string.card_footer_google_pay)
        }
        // Turned off on every bind, whatever the item type.
        itemView.isClickable = false
    }
}
