/*
 * Builds the recycler list of past bills: each row's view holder is inflated from
 * list_item_bill_history and handed the click callback, while binding and list handling are left
 * to BaseListAdapter, which receives the formattedDate getter to match its String type argument.
 */
package app.bill.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.BaseListAdapter
import com.solretia.weenergies.screens.billdetails.history.BillHistoryViewHolder
import com.wecenergygroup.wps.R

internal class BillHistoryAdapter(
    private val itemClickListener: (Int) -> Unit
) : BaseListAdapter<BillHistoryListItem, String, BillHistoryViewHolder>(FormattedDateProperty.get) {

    /**
     * Inflates with attachToRoot false, because RecyclerView attaches each row view itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BillHistoryViewHolder = BillHistoryViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_bill_history, parent, false),
        itemClickListener
    )
}
