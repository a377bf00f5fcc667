/*
 * Adapter for plan add-ons whose row kind is fixed for the whole adapter by selectable. When
 * selectable is true, every row is a selectable holder wired to onAddOnClick; otherwise every row
 * is a read-only details holder.
 */
package app.servicechoice

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.BaseListAdapter
import com.solretia.weenergies.models.ServiceOffering
import com.solretia.weenergies.screens.servicechoice.ServiceChoiceAddOnDetailsViewHolder
import com.solretia.weenergies.screens.servicechoice.ServiceChoiceSelectableDetailsViewHolder

class ServiceOfferingSelectionAdapter(private val selectable: Boolean, private val onAddOnClick: (ServiceOffering) -> Unit) : BaseListAdapter<UiPlanAddOn, String, ServiceChoiceGroupViewHolder>({ it.data.description }) {
    // The type depends only on selectable and not on position, so one adapter never mixes the two
    // holders.
    override fun getItemViewType(position: Int): Int = if (selectable) ITEM_TYPE_NORMAL else ITEM_TYPE_TITLE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceChoiceGroupViewHolder = when (viewType) {
        // onAddOnClick is passed only to the selectable holder, not to this one.
        ITEM_TYPE_TITLE -> ServiceChoiceAddOnDetailsViewHolder(parent)
        else -> ServiceChoiceSelectableDetailsViewHolder(parent, onAddOnClick)
    }

    companion object {
        private const val ITEM_TYPE_TITLE = 0
        private const val ITEM_TYPE_NORMAL = 1
    }
}
