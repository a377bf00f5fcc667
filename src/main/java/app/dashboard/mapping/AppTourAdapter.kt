/*
 * A list adapter for the app tour pages: it gives the base adapter AppTourItem::imageId as its key
 * selector, submits the given list once at construction, and binds each position's item to a fresh
 * AppTourViewHolder.
 */
package app.dashboard.mapping

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.BaseListAdapter
import com.solretia.weenergies.screens.apptour.AppTourViewHolder

class AppTourAdapter(appTourItems: List<AppTourItem>) : BaseListAdapter<AppTourItem, Int, AppTourViewHolder>(
        AppTourItem::imageId
) {
    init {
        submitList(appTourItems)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppTourViewHolder {
        return AppTourViewHolder(parent)
    }

    override fun onBindViewHolder(holder: AppTourViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
