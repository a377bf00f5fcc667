/*
 * Labeled entry for a push contact whose label is "Push:" followed by the contact id. Equality and
 * hashing cover all four constructor values, so changing either flag makes the item unequal.
 */
package app.ui.model

class PushContactInfo(
    val contactId: String,
    val isEnabled: Boolean,
    val contactInfo: String,
    val changedByUser: Boolean
) : LabeledItem() {

    /**
     * This is built once at construction; for example, contactId "42" gives "Push:42".
     */
    val displayText = "Push:$contactId"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PushContactInfo

        if (contactId != other.contactId) return false
        if (isEnabled != other.isEnabled) return false
        if (contactInfo != other.contactInfo) return false
        if (changedByUser != other.changedByUser) return false

        return true
    }

    override fun hashCode(): Int {
        var result = contactId.hashCode()
        // Each Boolean is hashed as 1 or 0 before the next multiply by 31.
        result = 31 * result + (if (isEnabled) 1 else 0)
        result = 31 * result + contactInfo.hashCode()
        result = 31 * result + (if (changedByUser) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "UIPushContact(" +
                "contactId=$contactId, " +
                "isEnabled=$isEnabled, " +
                "contactInfo=$contactInfo, " +
                "changedByUser=$changedByUser)"
    }

    override val label: String get() {
        return displayText
    }
}
