/*
 * Copies a contact list with isChecked set, where a null flag counts as unchecked.
 */
package app.notifications.preferences

import app.ui.model.UiContactList

class SetContactChecked(private val isChecked: Boolean?)
    : (UiContactList, Unit) -> UiContactList {

    override operator fun invoke(contactList: UiContactList, ignored: Unit): UiContactList {
        return contactList.copy(isChecked = isChecked == true)
    }
}
