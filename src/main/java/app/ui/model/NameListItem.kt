/*
 * Settings list entry showing a person's full name, formatted from the first and last name, under
 * the edit-personal-info title. It has the contact kind and an empty subtitle, and a click calls
 * the visitor's onDone.
 */
package app.ui.model

import app.common.ResourceText
import com.wecenergygroup.wps.R

data class NameListItem(
        val firstName: String,
        val lastName: String
): SettingsListItem() {
    val fullNameText : ResourceText =  ResourceText(R.string.full_name, firstName, lastName)
    override val primaryText: ResourceText
        get() = fullNameText

    override val subtitle: ResourceText = ResourceText
            .EMPTY

    override val actionKind: ListItemKind
        get() = ListItemKind.CONTACT

    /**
     * This is a getter, so it reads editPersonalInfoLabel when called rather than during
     * construction, before that field below is set.
     */
    override val title: ResourceText
        get() = editPersonalInfoLabel

    private val editPersonalInfoLabel: ResourceText = ResourceText(R.string.edit_profile_personal_info)

    override val onClick: (EditProfileVisitor) -> Unit
        get() = action
    /**
     * Returns 0 in place of a drawable resource id.
     */
    override val imageRes: Int
        get() = 0

    /**
     * Because this lambda is stored once, onClick returns the same instance on every read.
     */
    private val action : (EditProfileVisitor) -> Unit = { visitor ->  visitor.onDone()}

}
