/*
 * Shows one autopay account as a square card, with the item's name as the title and its
 * description resolved against the row view as the message; the last bound item stays in a field,
 * and the selection callback passed to the constructor is held.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import android.view.ViewGroup
import butterknife.BindView
import com.solretia.weenergies.view.SquareCardView
import com.wecenergygroup.wps.R
import app.autopay.enrollment.AutopayAccountListItem
import app.base.BaseViewHolder
import app.common.resolveText

class AutopayAccountViewHolder(
    parent: ViewGroup,
    @JvmField val onAccountSelected: (AutopayAccountListItem) -> Unit
) : BaseViewHolder<AutopayAccountListItem>(parent, R.layout.list_item_autopay_account) {

    @BindView(R.id.autopay_account_container)
    lateinit var autopayAccountContainer: SquareCardView
    /**
     * Null until the first bind call, then replaced by whichever item was bound most recently.
     */
    @JvmField var account: AutopayAccountListItem? = null

    override fun bind(item: AutopayAccountListItem) {
        this.account = item
        autopayAccountContainer.setCardTitle(item.accountName)
        autopayAccountContainer.setCardMessage(itemView.resolveText(item.accountDescription))
    }

}
