/*
 * Shows the fixed autopay section header in the payment list; its label is set once at
 * construction, not per bound item.
 */
package com.solretia.weenergies.screens.makepayment

import android.view.ViewGroup
import android.widget.TextView
import app.makepayment.AutopayAccountHeaderItem
import app.makepayment.PaymentItemViewHolder
import butterknife.BindView
import com.wecenergygroup.wps.R

class AutopayAccountHeaderViewHolder(parent: ViewGroup) : PaymentItemViewHolder<AutopayAccountHeaderItem>(parent, R.layout.list_item_select_payment_simple_header) {
    @BindView(R.id.select_payment_method_header)
    lateinit var headerView: TextView

    init {
        // headerView must already be bound by the base constructor, or this lateinit read throws.
        headerView.text = itemView.context.getString(R.string.card_header_autopay)
    }
}
