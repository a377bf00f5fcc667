/*
 * Holds the views of the shared payment-account row layout, bound by ID, for the bank, card and
 * Google Pay holders. It defines no bind of its own; each subclass sets which of the five views
 * show and what they say.
 */
package com.solretia.weenergies.screens.makepayment

import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import app.makepayment.PaymentItem
import app.makepayment.PaymentItemViewHolder
import butterknife.BindView
import com.wecenergygroup.wps.R

abstract class BaseAccountViewHolder<T : PaymentItem>(parent: ViewGroup) : PaymentItemViewHolder<T>(parent, R.layout.list_item_select_payment_account) {
    /**
     * Checked when the row's item is the selected one.
     */
    @BindView(R.id.select_payment_item_radio_button)
    lateinit var radioButton: RadioButton

    @BindView(R.id.select_payment_item_name)
    lateinit var nameView: TextView

    @BindView(R.id.select_payment_item_description)
    lateinit var descriptionView: TextView

    @BindView(R.id.select_payment_item_cardholder)
    lateinit var cardholderNameView: TextView

    @BindView(R.id.select_payment_item_convenience_fee)
    lateinit var convenienceFeeView: TextView
}
