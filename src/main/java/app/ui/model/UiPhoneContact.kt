/*
 * Phone contact entry that fills in every ContactInfoItem field from its constructor.
 */
package app.ui.model

data class UiPhoneContact(
        override val contactId: String,
        override val isSelected: Boolean,
        override val contactInfo: String,
        override val isEditable: Boolean,
        override val isDeletable: Boolean,
        override val isEnabled: Boolean
) : ContactInfoItem() {
    /**
     * Declared in the body, so it is left out of equals, hashCode and copy; id 7 gives Phone:7.
     */
    override val label: String = "Phone:$contactId"
}
