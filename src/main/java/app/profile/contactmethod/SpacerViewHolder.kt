/*
 * Binds a spacer row whose height depends on its size: FOOTER uses the space_xxl dimension and
 * DEFAULT uses space_s.
 */
package app.profile.contactmethod

import android.view.ViewGroup
import app.ui.model.ContentItem
import app.ui.model.SpacerListItem
import com.wecenergygroup.wps.R

class SpacerViewHolder(parent: ViewGroup) : ContractItemViewHolder<ContentItem>(parent, R.layout.list_item_edit_profile_spacer){

    override fun bind(item: ContentItem) {
        val spacer = item as SpacerListItem
        // The when covers both SpacerSize values, so any new size added to the enum must get a
        // dimension here before this compiles.
        val size = when(spacer.size) {
            SpacerListItem.SpacerSize.FOOTER -> R.dimen.space_xxl
            SpacerListItem.SpacerSize.DEFAULT -> R.dimen.space_s
        }
        itemView.apply {
            // Converts the dimension resource to whole pixels and sets it as a minimum height, so
            // the row is at least that tall.
            minimumHeight = resources.getDimensionPixelSize(size)
        }
    }
}
