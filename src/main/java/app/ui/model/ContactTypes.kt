package app.ui.model

/** Phone or email, as the profile screens name the kind of a contact method. */
typealias ContactType = ContactMethod2
typealias ContactMethod = ContactMethod2

/** A contact method's row in the edit-profile list: an [EmailListItem] or a [PhoneListItem]. */
typealias ContactListItem = SettingsListItem
