/*
 * Binds a Google Pay row: selection, title and an optional convenience fee come from the item, and
 * each bind hides the description and cardholder views.
 */
package com.solretia.weenergies.screens.makepayment

import android.view.ViewGroup
import androidx.core.view.isVisible
import app.makepayment.GooglePayItem
import app.analytics.CollectionUtils
import com.wecenergygroup.wps.R

class GooglePayViewHolder(parent: ViewGroup) : BaseAccountViewHolder<GooglePayItem>(parent) {
    override fun bind(item: GooglePayItem) {
        super.bind(item)

        radioButton.isChecked = item.isSelected
        nameView.text = CollectionUtils.resolveText(itemView.context, item.title)

        // Fee text is formatted even when convenienceFeeEnabled hides the line.
        convenienceFeeView.text = itemView.context.getString(R.string.select_payment_convenience_fee, item.convenienceFee)
        convenienceFeeView.isVisible = item.convenienceFeeEnabled

        descriptionView.isVisible = false
        cardholderNameView.isVisible = false
    }
}
