/*
 * Inflates and fills one row of a payment-date choice list: radio button, type label and date
 * text. The row's click listener hands the item stored by bind to onItemClick, so bind must run
 * before any click reaches the lateinit field.
 */
package com.solretia.weenergies.screens.makepayment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import app.analytics.AnalyticsTracker
import app.base.BaseViewHolder
import app.makepayment.SelectPaymentDateItem
import butterknife.BindView
import com.wecenergygroup.wps.R

class SelectPaymentDateViewHolder(parent: ViewGroup,
                                  onItemClick: (item: SelectPaymentDateItem) -> Unit) :
    BaseViewHolder<SelectPaymentDateItem>(LayoutInflater.from(parent.context)
        .inflate(R.layout.list_item_select_payment_date, parent, false)) {

    @BindView(R.id.select_payment_date_list_item_value_text)
    lateinit var valueText: TextView

    @BindView(R.id.select_payment_date_list_item_label_text)
    lateinit var labelText: TextView

    @BindView(R.id.select_payment_date_list_item_radio_button)
    lateinit var radioButton: RadioButton

    lateinit var item: SelectPaymentDateItem

    init {
        itemView.setOnClickListener { view ->
            // Report the click start and end to the tracker around the callback
            AnalyticsTracker.enterCallback(AnalyticsTracker.Action.Clicked, view)
            try {
                // Running exitCallback in finally keeps it paired with enterCallback even if
                // onItemClick throws.
                onItemClick(item)
            } finally {
                AnalyticsTracker.exitCallback(AnalyticsTracker.Action.Clicked)
            }
        }
    }

    override fun bind(item: SelectPaymentDateItem) {
        this.item = item
        radioButton.isChecked = item.selected
        labelText.setText(item.type.resourceId)
        valueText.text = item.date
        // One enabled flag drives all three views; the click listener on itemView is left as it
        // is, so a disabled row still calls onItemClick.
        radioButton.isEnabled = item.enabled
        valueText.isEnabled = item.enabled
        labelText.isEnabled = item.enabled
    }
}
