/*
 * Treats a contact as selectable exactly when it is editable.
 */
package app.notifications.preferences

import app.ui.model.ContactInfoItem

object IsContactSelectable : (ContactInfoItem) -> Boolean {
    override fun invoke(it: ContactInfoItem): Boolean {
        return it.isEditable
    }
}
