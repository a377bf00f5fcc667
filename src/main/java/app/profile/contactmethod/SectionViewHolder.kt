/*
 * Binds a section header row in the edit-profile list by writing the section's title into the row
 * layout's root TextView.
 */
package app.profile.contactmethod

import android.view.ViewGroup
import android.widget.TextView
import app.ui.model.ContentItem
import app.ui.model.SectionListItem
import com.wecenergygroup.wps.R

class SectionViewHolder(parent: ViewGroup) : ContractItemViewHolder<ContentItem>(parent, R.layout.list_item_edit_profile_section) {

    /**
     * The row layout's root view must be a TextView, otherwise this cast throws when the holder is
     * built.
     */
    private val textView = itemView as TextView

    override fun bind(item: ContentItem) {
        // The adapter must send only SectionListItem rows to this holder, otherwise the cast
        // throws during bind.
        val section = item as SectionListItem
        textView.setText(section.title)
    }
}
