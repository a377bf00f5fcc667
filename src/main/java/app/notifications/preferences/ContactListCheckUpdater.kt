/*
 * Copies a UiContactList with isChecked taken from the flag, where a null flag becomes false; the
 * Unit argument is ignored.
 */
package app.notifications.preferences

import app.ui.model.UiContactList

class ContactListCheckUpdater(private val isChecked: Boolean?) : (UiContactList, Unit) -> UiContactList {
    override operator fun invoke(contactList: UiContactList, unit: Unit) =
        contactList.copy(isChecked = isChecked == true)
}
