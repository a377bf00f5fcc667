package app.ui.model

/**
 * A contact method (email, text or voice number) that can be chosen to receive a notification. Its
 * label is unique across the kinds, while contactId may repeat between them.
 */
sealed class ContactInfoItem : LabeledItem() {
    abstract val contactId: String
    abstract val isSelected: Boolean
    abstract val contactInfo: String
    abstract val isEditable: Boolean
    abstract val isDeletable: Boolean
    abstract val isEnabled: Boolean
}
