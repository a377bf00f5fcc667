package app.notifications.preferences

import app.ui.model.ContactInfoItem

/**
 * Adds the contact's id to the selected ids when it is checked and removes it otherwise.
 */
class ContactRemovalHandler(
    private val isChecked: Boolean,
    private val contact: ContactInfoItem
) : (Set<String>) -> Set<String> {

    /**
     * Set semantics make both sides idempotent: adding a present id or removing an absent one
     * changes nothing.
     */
    override operator fun invoke(it: Set<String>): Set<String> {
        return if (isChecked) it + contact.contactId else it - contact.contactId
    }
}
