/*
 * Enables saving only when at least one contact source or the input value changed, all three
 * contact lists are valid, and the input is not invalid.
 */
package app.notifications.preferences

import app.ui.model.PushContactInfo
import app.ui.model.UiContactList
import app.ui.model.isValid

object CanSave : (PushContactInfo?, UiContactList, UiContactList, UiContactList, NotificationInputState) -> Boolean
by { pushContact, smsContacts, voiceContacts, emailContacts, inputValueState ->
    val hasChanged =
        (pushContact?.changedByUser == true) || smsContacts.changedByUser || voiceContacts.changedByUser || emailContacts.changedByUser || (inputValueState == NotificationInputState.NOTIFICATION_CHANGED)
    // Push is checked only for changes; a null push contact counts as unchanged and is never
    // validated.
    val hasContact = (smsContacts.isValid()) && (voiceContacts.isValid()) && (emailContacts.isValid()) && (inputValueState != NotificationInputState.NOTIFICATION_INVALID)
    hasChanged && hasContact
}
