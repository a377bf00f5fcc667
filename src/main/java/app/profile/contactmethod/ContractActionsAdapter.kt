/*
 * Feeds ContentItem rows to a RecyclerView and picks a view holder for each row class. Only the
 * clickable settings rows get the EditProfileVisitor. getItemViewType and onCreateViewHolder must
 * map the same classes to the same int, or creation fails.
 */
package app.profile.contactmethod

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseViewHolder
import app.common.BaseListAdapter
import app.common.viewType
import app.ui.model.ContentItem
import app.ui.model.DescriptionListItem
import app.ui.model.EditProfileVisitor
import app.ui.model.SectionListItem
import app.ui.model.SettingsListItem
import app.ui.model.SpacerListItem
import com.solretia.weenergies.screens.settings.user.profile.ClickableViewHolder
import com.solretia.weenergies.screens.settings.user.profile.DescriptionViewHolder

class ContractActionsAdapter(private val actions: EditProfileVisitor) :
    BaseListAdapter<ContentItem, ContentItem, BaseViewHolder<ContentItem>>(IdentityItemMapper) {

    /**
     * Every SettingsListItem subtype is reported under the SettingsListItem class, so all of them
     * share ClickableViewHolder. Other items use their exact runtime class.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is SettingsListItem -> viewType(SettingsListItem::class)
            else -> viewType(item::class)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ContentItem> {
        // The cast is unchecked because each holder is typed to its own item class. Any class not
        // listed here throws, including a subclass of a non-settings item, since its exact class
        // is used.
        return (when (viewType) {
            viewType(SectionListItem::class) -> TitleViewHolder(parent)
            viewType(DescriptionListItem::class) -> DescriptionViewHolder(parent)
            viewType(SpacerListItem::class) -> ButtonViewHolder(parent)
            viewType(SettingsListItem::class) -> ClickableViewHolder(parent, actions)

            else -> throw java.lang.IllegalArgumentException(
                "No ViewHolder with viewType=$viewType"
            )
        }) as BaseViewHolder<ContentItem>
    }

    /**
     * Hands each item to BaseListAdapter unchanged, because the mapped type here is ContentItem
     * itself.
     */
    private object IdentityItemMapper : (ContentItem) -> ContentItem {
        override operator fun invoke(item: ContentItem): ContentItem {
            return item
        }
    }
}
