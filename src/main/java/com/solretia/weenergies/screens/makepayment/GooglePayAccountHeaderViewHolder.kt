/*
 * Shows the Google Pay section header on the same layout as the credit/debit header, differing
 * only in its title string. The title is set once at construction; each bind shows or hides the
 * convenience-fee group, a Group whose visibility covers every view it references.
 */
package com.solretia.weenergies.screens.makepayment

import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import app.common.ResourceText
import app.makepayment.GooglePayHeaderItem
import app.makepayment.PaymentItemViewHolder
import app.analytics.CollectionUtils
import butterknife.BindView
import com.wecenergygroup.wps.R

class GooglePayAccountHeaderViewHolder(parent: ViewGroup) : PaymentItemViewHolder<GooglePayHeaderItem>(parent,
    R.layout.list_item_select_payment_credit_debit_gpay_header) {
    @BindView(R.id.select_payment_method_header)
    lateinit var headerView: TextView
    @BindView(R.id.convenience_fee_group)
    lateinit var convenienceFeeGroup: Group

    init {
        // headerView must be bound before init runs, or this lateinit read throws.
        headerView.text = CollectionUtils.resolveText(itemView.context, ResourceText(R.string.card_header_google_pay))
    }

    override fun bind(item: GooglePayHeaderItem) {
        super.bind(item)
        // A disabled item hides the convenience-fee group (the item is bound after construction).
        convenienceFeeGroup.isVisible = item.isEnabled
    }
}
