/*
 * Shows ContractListItem rows, each in a ContractViewHolder. ContractItemMapper turns each item
 * into the String that the base adapter is typed on.
 */
package app.profile.contactmethod

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.BaseListAdapter
import com.solretia.weenergies.screens.settings.user.profile.ContractViewHolder

class ContractsAdapter : BaseListAdapter<ContractListItem, String, ContractViewHolder>(ContractItemMapper) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContractViewHolder {
        return ContractViewHolder(parent)
    }
}
