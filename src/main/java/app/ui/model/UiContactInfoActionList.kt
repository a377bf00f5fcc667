package app.ui.model

/**
 * List of actions to perform on the [contactInfo]
 *
 * @property[actions] Actions that can be performed on the contact info
 * @property[contactInfo] Item that the list applies to
 * @property[result] Result emitter for this list
 */
class UiContactInfoActionList(
    val actions: List<ContactInfoAction>,
    val contactInfo: ContactInfoItem,
    val result: r.a.l<Pair<Int, UiContactInfoActionList>>
) {
    /**
     * result is left out of equals and hashCode, so lists over the same actions and contact info
     * are equal whatever emitter they hold.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UiContactInfoActionList

        if (actions != other.actions) return false
        if (contactInfo != other.contactInfo) return false

        return true
    }

    /**
     * Combines only the two fields compared in equals, keeping the hash consistent with it.
     */
    override fun hashCode(): Int {
        var result = actions.hashCode()
        result = 31 * result + contactInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "UiContactInfoActionList(actions=$actions, contactInfo=$contactInfo, " +
                "result=$result)"
    }
}
