/*
 * Collects the ids of editable contacts in a list into a set, so a repeated id appears only once.
 */
package app.notifications.preferences

import app.ui.model.ContactInfoItem
import app.ui.model.UiContactList

object FilterContactTypes : (UiContactList) -> Set<String> {
    override fun invoke(it: UiContactList): Set<String> {
        return it.contacts.asSequence()
            .filterIsInstance<ContactInfoItem>()
            .filter(IsContactSelectable)
            .map(ContactIdMapper)
            .toSet()
    }
}
