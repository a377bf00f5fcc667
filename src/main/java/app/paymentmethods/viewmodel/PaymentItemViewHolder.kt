/*
 * Base row holder that inflates the given layout without attaching it to the parent and forwards
 * clicks to a shared callback. bind stores the row before calling onItemBound, so subclasses and
 * the click handler both see the latest item.
 */
package app.paymentmethods.viewmodel

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseViewHolder

abstract class PaymentItemViewHolder(
        parent: ViewGroup,
        layoutId: Int,
        private val itemClickListener: (PaymentListItem) -> Unit
) : BaseViewHolder<PaymentListItem>(LayoutInflater.from(parent.context).inflate(layoutId, parent, false)) {

    var currentItem: PaymentListItem? = null

    init {
        // currentItem is read when the click happens, so a click before the first bind does
        // nothing. The finally block makes the Clicked call run even when the callback throws.
        itemView.setOnClickListener { view ->
            e.d.a.c.b.e(e.d.a.c.b.c.Clicked, view)
            try {
                currentItem?.let(itemClickListener)
            } finally {
                e.d.a.c.b.g(e.d.a.c.b.c.Clicked)
            }
        }
    }

    override fun bind(item: PaymentListItem) {
        currentItem = item
        onItemBound(item)
    }

    open fun onItemBound(uiPaymentListItem: PaymentListItem) { }

}
