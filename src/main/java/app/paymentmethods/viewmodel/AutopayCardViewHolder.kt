/*
 * Row holder for AutopayCardItem that only inflates the autopay layout; click handling and binding
 * come from PaymentItemViewHolder.
 */
package app.paymentmethods.viewmodel

import android.view.ViewGroup
import com.wecenergygroup.wps.R

class AutopayCardViewHolder(
        parent: ViewGroup,
        itemClickListener: (PaymentListItem) -> Unit
) : PaymentItemViewHolder(parent, R.layout.list_item_payment_card_autopay, itemClickListener)
