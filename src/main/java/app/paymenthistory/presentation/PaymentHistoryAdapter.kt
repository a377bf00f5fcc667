/*
 * A list adapter for the payment history screen that shows section headers mixed with transaction
 * rows. BaseListAdapter gets TransactionIdProperty, so items are keyed by their id. The view type
 * is picked from the item's class, and only transaction rows receive the cancel click listener.
 */
package app.paymenthistory.presentation

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.BaseListAdapter
import app.ui.model.IdentifiedListItem
import app.ui.model.TransactionHistoryTransaction
import com.solretia.weenergies.screens.paymenthistory.PaymentHistoryHeaderViewHolder
import com.solretia.weenergies.screens.paymenthistory.PaymentHistoryTransactionViewHolder

class PaymentHistoryAdapter(
        val cancelPaymentClickListener: (TransactionHistoryTransaction) -> Unit
) : BaseListAdapter<IdentifiedListItem, String, PaymentHistoryViewHolder>(
        TransactionIdProperty
) {
    companion object {
        private const val VIEWTYPE_TRANSACTION = 1
        private const val VIEWTYPE_HEADER = 2
    }

    /**
     * Any item that is not a TransactionHistoryTransaction, such as a section header, gets
     * VIEWTYPE_HEADER.
     */
    override fun getItemViewType(position: Int): Int =
            when (currentList[position]) {
                is TransactionHistoryTransaction -> VIEWTYPE_TRANSACTION
                else -> VIEWTYPE_HEADER
            }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentHistoryViewHolder =
            when (viewType) {
                // Any view type other than VIEWTYPE_TRANSACTION falls back to a header holder.
                VIEWTYPE_TRANSACTION -> PaymentHistoryTransactionViewHolder(parent, cancelPaymentClickListener)
                else -> PaymentHistoryHeaderViewHolder(parent)
            }
}
