/*
 * Checks a contact by default when a list arrives. A single contact is always checked. In a longer
 * list ending with an email contact, the first one is checked if none is editable. Otherwise
 * nothing changes.
 */
package app.notifications.preferences

import app.ui.model.ContactInfoItem
import app.ui.model.UiEmailContact

class DefaultContactSelector(private val viewModel: BaseContactsViewModel) : (List<ContactInfoItem>) -> Unit {

    override operator fun invoke(it: List<ContactInfoItem>) {
        if (it.size == 1) {
            viewModel.onContactCheckedChanged(it.first(), true)
        } else if (it.last() is UiEmailContact) {
            // Checks the first contact when none of them is editable
            if (it.none { contact -> contact.isEditable }) {
                viewModel.onContactCheckedChanged(it.first(), true)
            }
        }
    }
}
