/*
 * Shows account rows in a RecyclerView and marks one of them as selected. submitList keeps its own
 * reference to the list. selectAccount uses that reference to set isSelected on the same item
 * objects, resubmits the list and forces a full redraw. Rows are built by AccountViewHolder, which
 * receives the click callback.
 */
package app.servicechoice

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solretia.weenergies.screens.servicechoice.AccountViewHolder
import app.common.BaseListAdapter

class AccountListAdapter(private val accountClickListener:(AccountListItem) -> Unit) : BaseListAdapter<AccountListItem, String, AccountViewHolder>(AccountListItem::accountNumber) {
    private var accounts: List<AccountListItem>? = null

    override fun submitList(accountListItems: List<AccountListItem>?) {
        super.submitList(accountListItems)
        accounts = accountListItems
    }

    /**
     * If no list has been submitted yet, nothing happens. An id that matches no item leaves every
     * row unselected.
     */
    fun selectAccount(accountId: String) {
        accounts?.let{
            for (item in it) {
                item.isSelected = item.accountId == accountId
            }
            super.submitList(accounts)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
        return AccountViewHolder(parent, accountClickListener)
    }
}
