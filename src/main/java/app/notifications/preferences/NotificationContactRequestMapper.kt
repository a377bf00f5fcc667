/*
 * Builds requests only from visible entries that are ContactInfoItem and pass IsSelectedProperty,
 * pairing each with the same channel.
 */
package app.notifications.preferences

import app.ui.model.ContactInfoItem
import app.ui.model.UiContactList
import com.solretia.weenergies.models.NotificationChannel
import com.solretia.weenergies.models.NotificationContactRequest

/**
 * Maps the channel to one request per selected contact, or to none when the contact list is unchecked.
 */
object NotificationContactRequestMapper : (Pair<NotificationChannel, UiContactList>) -> List<NotificationContactRequest> {
    override fun invoke(pair: Pair<NotificationChannel, UiContactList>): List<NotificationContactRequest> {
        val channel = pair.first
        val uiContactList = pair.second
        return when (uiContactList.isChecked) {
            false -> emptyList()
            true -> uiContactList.visibleContacts.asSequence().filterIsInstance<ContactInfoItem>()
                .filter(IsSelectedProperty)
                .toList()
        }.map { contactInfoItem -> NotificationContactRequest(channel, contactInfoItem.contactId.toInt()) }
    }

}
