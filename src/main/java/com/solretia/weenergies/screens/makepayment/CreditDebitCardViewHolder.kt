/*
 * Binds a credit or debit card row: selection, title, optional description, cardholder name and an
 * optional convenience-fee line, all taken from the item on each bind.
 */
package com.solretia.weenergies.screens.makepayment

import android.view.ViewGroup
import androidx.core.view.isVisible
import app.makepayment.CreditDebitCardItem
import app.analytics.CollectionUtils
import com.wecenergygroup.wps.R

class CreditDebitCardViewHolder(parent: ViewGroup) : BaseAccountViewHolder<CreditDebitCardItem>(parent) {
    override fun bind(item: CreditDebitCardItem) {
        super.bind(item)

        radioButton.isChecked = item.isSelected
        nameView.text = CollectionUtils.resolveText(itemView.context, item.title)
        descriptionView.text = CollectionUtils.resolveText(itemView.context, item.description)
        descriptionView.isVisible = item.isDescriptionVisible

        cardholderNameView.text = item.cardholderName
        // The fee is substituted into the format string, and the text is set even when the line
        // stays hidden.
        convenienceFeeView.text = itemView.context.getString(R.string.select_payment_convenience_fee, item.convenienceFee)
        convenienceFeeView.isVisible = item.convenienceFeeEnabled
    }
}
