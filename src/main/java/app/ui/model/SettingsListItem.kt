/*
 * Base for settings rows. Each row supplies texts, an image id, a kind and a click action that
 * receives an EditProfileVisitor.
 */
package app.ui.model

import app.common.ResourceText

abstract class SettingsListItem : ContentItem() {
    abstract val onClick: (EditProfileVisitor) -> Unit

    abstract val title: ResourceText
    abstract val subtitle: ResourceText
    abstract val imageRes: Int
    abstract val primaryText: ResourceText
    abstract val actionKind: ListItemKind

    enum class ListItemKind {
        CONTACT, LINK
    }
}
