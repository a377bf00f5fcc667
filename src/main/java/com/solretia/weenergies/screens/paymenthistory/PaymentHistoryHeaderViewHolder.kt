/*
 * Shows the section header row of the payment history list: bind casts the generic list item to
 * TransactionHistoryHeader and puts its string resource into the one bound TextView.
 */
package com.solretia.weenergies.screens.paymenthistory

import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import com.wecenergygroup.wps.R
import app.paymenthistory.presentation.PaymentHistoryViewHolder
import app.ui.model.IdentifiedListItem
import app.ui.model.TransactionHistoryHeader

class PaymentHistoryHeaderViewHolder(parent: ViewGroup) :
    PaymentHistoryViewHolder(parent, R.layout.transaction_history_header) {

    @BindView(R.id.payment_history_header)
    lateinit var paymentHistoryHeader: TextView

    override fun bind(item: IdentifiedListItem) {
        // Any item that is not a TransactionHistoryHeader throws ClassCastException here.
        val header = item as TransactionHistoryHeader
        paymentHistoryHeader.text = itemView.context.getString(header.titleResourceId)
    }
}
