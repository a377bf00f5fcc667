/*
 * Row holder for ExpiredCardItem that shows the expired layout and stops its row from taking
 * clicks.
 */
package app.paymentmethods.viewmodel

import android.view.ViewGroup
import com.wecenergygroup.wps.R

class ExpiredCardViewHolder(
        parent: ViewGroup,
        itemClickListener: (PaymentListItem) -> Unit
) : PaymentItemViewHolder(parent, R.layout.list_item_payment_card_expired, itemClickListener) {

    /**
     * The base init runs first and sets the click listener, which makes the view clickable;
     * clearing the flag here turns touch clicks off again.
     */
    init {
        itemView.isClickable = false
    }
}
