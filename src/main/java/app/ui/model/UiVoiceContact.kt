/*
 * Voice contact entry that fills in every ContactInfoItem field from its constructor.
 */
package app.ui.model

data class UiVoiceContact(
        override val contactId: String,
        override val isSelected: Boolean,
        override val contactInfo: String,
        override val isEditable: Boolean,
        override val isDeletable: Boolean,
        override val isEnabled: Boolean
) : ContactInfoItem() {
    /**
     * Uses a different prefix from UiPhoneContact, so id 7 gives Voice:7 rather than Phone:7.
     */
    override val label: String = "Voice:$contactId"
}
