/*
 * Keeps only the ContactInfoItem entries of a contact list, in their order, dropping any other
 * rows.
 */
package app.notifications.preferences

import app.ui.model.ContactInfoItem
import app.ui.model.UiContactList

object FilterContactSelections : (UiContactList) -> List<ContactInfoItem> {
    override fun invoke(it: UiContactList): List<ContactInfoItem> {
        return it.contacts.filterIsInstance<ContactInfoItem>()
    }
}
