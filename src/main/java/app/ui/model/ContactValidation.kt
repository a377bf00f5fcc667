package app.ui.model

import com.solretia.weenergies.models.ContactMethod
import com.solretia.weenergies.models.NotificationChannel
import com.solretia.weenergies.models.NotificationContact

/**
 * A valid state for saveBehaviour is considered when either save behaviour is unchecked,
 * or when it is checked and wants to save something that is selected.
 */
internal val UiContactList.hasValidSaveBehavior: Boolean
    get() = if (!isChecked) true else isChecked && contacts.any { it is ContactInfoItem && it.isSelected }

/**
 * Whether the id of this contact method is among the given values; null when there are no values.
 */
internal fun ContactMethod.isSelectedIn(
    contactMethodValues: Set<String>?
): Boolean? =
    contactMethodValues?.any { id.toString() == it }

/**
 * True only when a notification contact has this method's id as its sequence number and also the
 * given channel. An empty list gives false.
 */
internal fun ContactMethod.hasMatchingContact(
    notificationContacts: List<NotificationContact>,
    channel: NotificationChannel
): Boolean =
    notificationContacts.any { it.contactSequenceNumber == id && it.channel == channel }
