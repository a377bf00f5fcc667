/*
 * Settings row for one phone number. The number is the primary text, the title is a fixed
 * phone-title string, the subtitle is empty and the image id is 0. A click hands this item to the
 * visitor's onPhoneClick.
 */
package app.ui.model

import app.common.ResourceText
import com.wecenergygroup.wps.R

class PhoneListItem(
    val id: Int,
    val phoneNumber: ResourceText
) : SettingsListItem() {

    val phoneText = phoneNumber
    val titleText = ResourceText(R.string.edit_profile_phone_title)
    val kind = ListItemKind.CONTACT

    val titleTextCopy = ResourceText.EMPTY
    override val onClick: (EditProfileVisitor) -> Unit = {
        it.onPhoneClick(this)
    }
    override val actionKind: ListItemKind
        get() = kind

    override val title: ResourceText
        get() = titleText
    override val subtitle: ResourceText
        get() = titleTextCopy
    override val imageRes: Int
        get() = 0
    override val primaryText: ResourceText
        get() = phoneText

    /**
     * Identity is the id plus the number. The derived text fields and the onClick lambda are left
     * out of equality and hashing.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PhoneListItem

        if (id != other.id) return false
        if (phoneNumber != other.phoneNumber) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + phoneNumber.hashCode()
        return result
    }

    override fun toString(): String {
        return "PhoneListItem(" +
                "id=$id, " +
                "phoneNumber=$phoneNumber)"
    }
}
