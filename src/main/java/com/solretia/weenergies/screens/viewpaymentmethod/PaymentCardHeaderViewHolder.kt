/*
 * Shows a section header in the payment list. It picks a fixed title from the header item's type
 * and makes the row not clickable on every bind.
 */
package com.solretia.weenergies.screens.viewpaymentmethod

import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import com.wecenergygroup.wps.R
import app.paymentmethods.viewmodel.BankHeaderItem
import app.paymentmethods.viewmodel.CreditHeaderItem
import app.paymentmethods.viewmodel.GooglePayHeaderItem
import app.paymentmethods.viewmodel.PaymentItemViewHolder
import app.paymentmethods.viewmodel.PaymentListItem

class PaymentCardHeaderViewHolder(
    parent: ViewGroup,
    itemClickListener: (PaymentListItem) -> Unit
) : PaymentItemViewHolder(parent, R.layout.list_item_payment_card_header, itemClickListener) {

    @BindView(R.id.title)
    lateinit var titleView: TextView

    override fun onItemBound(uiPaymentListItem: PaymentListItem) {
        // The checks run in order and the first matching type wins. An item of none of the three
        // types leaves the title text as it was.
        if (uiPaymentListItem is BankHeaderItem) {
            titleView.setText(R.string.card_header_bank)
        } else if (uiPaymentListItem is CreditHeaderItem) {
            titleView.setText(R.string.card_header_credit)
        } else if (uiPaymentListItem is GooglePayHeaderItem) {
            titleView.setText(R.string.card_header_google_pay)
        }
        // Applied after the type checks, for every item.
        itemView.isClickable = false
    }
}
