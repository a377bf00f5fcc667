/*
 * Maps a nullable PushContactInfo to a new one that keeps contactId and contactInfo, takes its
 * checked flag from the constructor and sets the last field to true; null maps to null.
 */
package app.notifications.preferences

import app.ui.model.PushContactInfo

class ContactInfoCopier(private val isChecked: Boolean) : (app.ui.model.PushContactInfo?) -> app.ui.model.PushContactInfo? {
    override operator fun invoke(list: app.ui.model.PushContactInfo?) =
        list?.run { app.ui.model.PushContactInfo(contactId, isChecked, contactInfo, true) }
}
