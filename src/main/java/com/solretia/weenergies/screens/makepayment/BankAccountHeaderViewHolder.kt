/*
 * Shows the fixed bank-account section header in the payment list; its label is set once at
 * construction and does not depend on the bound item.
 */
package com.solretia.weenergies.screens.makepayment

import android.view.ViewGroup
import android.widget.TextView
import app.makepayment.BankAccountHeaderItem
import app.makepayment.PaymentItemViewHolder
import butterknife.BindView
import com.wecenergygroup.wps.R

class BankAccountHeaderViewHolder(parent: ViewGroup) : PaymentItemViewHolder<BankAccountHeaderItem>(parent, R.layout.list_item_select_payment_simple_header) {
    @BindView(R.id.select_payment_method_header)
    lateinit var headerView: TextView

    init {
        // headerView must already be bound here, or this lateinit read throws.
        headerView.text = itemView.context.getString(R.string.card_header_bank)
    }
}
