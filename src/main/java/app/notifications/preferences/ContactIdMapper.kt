/*
 * Maps a contact to its contactId, for use in map calls.
 */
package app.notifications.preferences

import app.ui.model.ContactInfoItem

object ContactIdMapper : (ContactInfoItem) -> String {
    override fun invoke(it: ContactInfoItem): String {
        return it.contactId
    }
}
