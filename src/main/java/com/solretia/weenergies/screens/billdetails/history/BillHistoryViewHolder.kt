/*
 * Fills one bill history row and reports taps on it. `bind` shows or hides the selection marker,
 * builds the label from the item's format resource and date, and shows the amount as currency. The
 * click listener passes the row's adapter position to the callback.
 */
package com.solretia.weenergies.screens.billdetails.history

import android.view.View
import android.widget.TextView
import app.base.BaseViewHolder
import app.bill.history.BillHistoryListItem
import app.analytics.formatCurrency
import app.common.resolveText
import butterknife.BindView
import com.wecenergygroup.wps.R
import e.d.a.c.b

class BillHistoryViewHolder(itemView: View, private val itemClickListener: (Int) -> Unit) :
    BaseViewHolder<BillHistoryListItem>(itemView) {

    @BindView(R.id.bill_history_item_selection)
    internal lateinit var selectionView: View

    @BindView(R.id.bill_history_item_label)
    internal lateinit var labelView: TextView

    @BindView(R.id.bill_history_item_amount)
    internal lateinit var amountView: TextView

    init {
        itemView.setOnClickListener { view ->
            b.e(b.c.Clicked, view)
            // The `finally` block makes `b.g` run even when the callback throws.
            try {
                itemClickListener(adapterPosition)
            } finally {
                b.g(b.c.Clicked)
            }
        }
    }

    override fun bind(item: BillHistoryListItem) {
        val listItem = item as BillHistoryListItem

        // `GONE` hides the marker and also frees its space in the layout.
        val selectionVisibility = if (listItem.isSelected) View.VISIBLE else View.GONE
        selectionView.visibility = selectionVisibility

        // `formatResource` is a format string, and `formattedDate` fills its argument.
        val label = itemView.context.getString(listItem.formatResource, listItem.formattedDate)
        labelView.text = label

        val amount = itemView.context.resolveText(formatCurrency(listItem.amount))
        amountView.text = amount
    }
}
