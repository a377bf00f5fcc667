/*
 * Adapts a single string resource into a settings list entry that shows a link and runs the given
 * action when clicked. The same resource feeds both the title and the primary text. The subtitle
 * is empty, there is no image and the kind is always LINK.
 */
package app.ui.model

import app.common.ResourceText

class LinkListItem(
    val linkTextRes: Int,
    val action: (EditProfileVisitor) -> Unit
) : SettingsListItem() {

    val linkText = ResourceText(linkTextRes)
    /**
     * An empty text is used here, and subtitle returns this value.
     */
    val linkIcon = ResourceText.EMPTY
    val linkDescription = ResourceText(linkTextRes)
    val linkStyle = ListItemKind.LINK

    override val onClick: (EditProfileVisitor) -> Unit = action

    override val title: ResourceText get() {
        return linkDescription
    }

    override val subtitle: ResourceText get() {
        return linkIcon
    }

    /**
     * 0 is not a valid Android resource id, so the entry has no image to load.
     */
    override val imageRes: Int get() {
        return 0
    }

    override val primaryText: ResourceText get() {
        return linkText
    }

    override val actionKind: ListItemKind get() {
        return linkStyle
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinkListItem) return false

        if (linkTextRes != other.linkTextRes) return false
        // Compares the function value with its own equals, so whether two items match depends on
        // how the passed action defines equality.
        if (action != other.action) return false

        return true
    }

    override fun hashCode(): Int {
        var result = linkTextRes
        result = 31 * result + action.hashCode()
        return result
    }

    override fun toString(): String {
        return "LinkListItem(linkText=$linkTextRes, action=$action)"
    }
}
