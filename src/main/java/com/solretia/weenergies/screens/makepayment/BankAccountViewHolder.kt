/*
 * Binds a bank-account row of the shared account layout: selection state, title and optional
 * description come from the item, and the card-only fields are hidden.
 */
package com.solretia.weenergies.screens.makepayment

import android.view.ViewGroup
import androidx.core.view.isVisible
import app.makepayment.BankAccountItem
import app.analytics.CollectionUtils

class BankAccountViewHolder(parent: ViewGroup) : BaseAccountViewHolder<BankAccountItem>(parent) {
    override fun bind(item: BankAccountItem) {
        super.bind(item)

        radioButton.isChecked = item.isSelected
        nameView.text = CollectionUtils.resolveText(itemView.context, item.title)
        descriptionView.text = CollectionUtils.resolveText(itemView.context, item.description)
        descriptionView.isVisible = item.isDescriptionVisible

        // This layout also holds cardholder and fee views, which bank rows never use, so each bind
        // hides them.
        cardholderNameView.isVisible = false
        convenienceFeeView.isVisible = false
    }
}
