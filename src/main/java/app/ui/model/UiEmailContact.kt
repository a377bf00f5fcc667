/*
 * Email entry in a contact list; its label prefixes the contact id, so id "42" gives "Email:42".
 */
package app.ui.model

data class UiEmailContact(
    override val contactId: String,
    override val isSelected: Boolean,
    override val contactInfo: String,
    override val isEditable: Boolean,
    override val isDeletable: Boolean,
    override val isEnabled: Boolean

) : ContactInfoItem() {
    override val label: String
        get() = "Email:$contactId"
}
