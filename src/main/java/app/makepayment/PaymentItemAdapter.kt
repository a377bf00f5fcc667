/*
 * List adapter for payment selection rows, diffing items by id and creating a view holder from
 * each row's type.
 */
package app.makepayment

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import app.common.DiffListAdapter

class PaymentItemAdapter : DiffListAdapter<SelectPaymentListItem>(PaymentItemIdGetter) {

    override fun getItemViewType(position: Int): Int {
        // The view type is the row type's ordinal, which onCreateViewHolder maps back to the enum
        // constant.
        return getItem(position).type.ordinal
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Indexing values() with the ordinal only works while getItemViewType keeps returning
        // ordinals.
        return PaymentRowType.values()[viewType].createViewHolder.invoke(parent) as SelectPaymentViewHolder<SelectPaymentListItem>
    }
}
