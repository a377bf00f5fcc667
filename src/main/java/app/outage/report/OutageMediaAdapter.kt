/*
 * Lists outage media items and picks each row's holder by the runtime class of its item.
 * OutageStatusActions items get AddMediaViewHolder and PhotoMedia items get PhotoMediaViewHolder.
 * getItemViewType and onCreateViewHolder must agree on these classes' viewTypeId, and any other
 * view type throws when its holder is created.
 */
package app.outage.report

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.BaseListAdapter
import app.base.BaseViewHolder
import com.solretia.weenergies.utils.viewTypeId
import app.ui.model.ButtonActions
import app.ui.model.ItemActionListener
import app.ui.model.OutageStatusActions
import app.ui.model.PhotoMedia
import com.solretia.weenergies.screens.outages.AddMediaViewHolder
import com.solretia.weenergies.screens.outages.PhotoMediaViewHolder

class OutageMediaAdapter(private val action: ItemActionListener) :
    BaseListAdapter<ButtonActions, ButtonActions, BaseViewHolder<ButtonActions>>({ it }) {

    override fun getItemViewType(position: Int): Int {
        return getItem(position)::class.viewTypeId()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ButtonActions> =
        when (viewType) {
            OutageStatusActions::class.viewTypeId() -> AddMediaViewHolder(parent, action)
            // Unchecked cast so the PhotoMedia holder fits the adapter's
            // BaseViewHolder<ButtonActions> type.
            PhotoMedia::class.viewTypeId() -> PhotoMediaViewHolder(parent, action) as BaseViewHolder<ButtonActions>
            else -> throw IllegalArgumentException("No ViewHolder with viewType=$viewType")
        }
}
