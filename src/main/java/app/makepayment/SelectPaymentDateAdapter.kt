/*
 * Lists payment-date rows, each drawn by a SelectPaymentDateViewHolder that reports clicks through
 * onItemClick.
 */
package app.makepayment

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.KeyedListAdapter
import com.solretia.weenergies.screens.makepayment.SelectPaymentDateViewHolder

// Rows are keyed by their payment date type
class SelectPaymentDateAdapter(val onItemClick: (SelectPaymentDateItem) -> Unit) : KeyedListAdapter<SelectPaymentDateItem>(SelectPaymentDateItem::type) {
    /**
     * viewType is ignored, so every row gets the same kind of holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SelectPaymentDateViewHolder(parent, onItemClick)
    }
}
