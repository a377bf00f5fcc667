/*
 * Renders the autopay footer text in the payment list by passing the footer string, its link
 * string and the item's onClick to FooterTextBinder.
 */
package com.solretia.weenergies.screens.makepayment

import android.view.ViewGroup
import android.widget.TextView
import app.common.FooterTextBinder
import app.makepayment.AutopayFooterItem
import app.makepayment.PaymentItemViewHolder
import butterknife.BindView
import com.wecenergygroup.wps.R

class AutopayFooterViewHolder(parent: ViewGroup) : PaymentItemViewHolder<AutopayFooterItem>(parent, R.layout.list_item_footer_text) {
    @BindView(R.id.footer_container)
    lateinit var footerView: TextView

    override fun bind(item: AutopayFooterItem) {
        super.bind(item)

        // This runs again on every bind, so the handler passed in always belongs to the current
        // item.
        FooterTextBinder.setLinkedText(
            footerView,
            R.string.automatic_payment_update_footer,
            R.string.automatic_payment_update_footer_link,
            item.onClick
        )
    }
}
