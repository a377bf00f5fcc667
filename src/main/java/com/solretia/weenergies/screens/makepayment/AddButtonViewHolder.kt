/*
 * Renders the add-payment-method row of the payment list, setting its button label from the bound
 * item each time bind runs.
 */
package com.solretia.weenergies.screens.makepayment

import android.view.ViewGroup
import android.widget.TextView
import app.makepayment.AddButtonItem
import app.makepayment.PaymentItemViewHolder
import app.analytics.CollectionUtils
import butterknife.BindView
import com.wecenergygroup.wps.R

class AddButtonViewHolder(parent: ViewGroup) : PaymentItemViewHolder<AddButtonItem>(parent, R.layout.list_item_select_payment_add_button) {
    @BindView(R.id.select_payment_item_add_button)
    lateinit var paymentButton: TextView
    override fun bind(item: AddButtonItem) {
        super.bind(item)
        // Text is resolved against the row's own context, after the base bind.
        paymentButton.text = CollectionUtils.resolveText(itemView.context, item.buttonText)
    }
}
