/*
 * Turns one email entry into a settings row that shows the address and labels the primary one. A
 * tap calls the visitor's onEmailClick with the whole row, including its id.
 */
package app.ui.model

import app.common.ResourceText
import com.wecenergygroup.wps.R

data class EmailListItem(
    val id: Int,
    val email: ResourceText,
    val isPrimary: Boolean
) : SettingsListItem() {
    private val emailLabel: ResourceText = email
    /**
     * Non-primary emails get ResourceText.EMPTY in place of the primary label, so only the primary
     * row carries that subtitle.
     */
    private val primaryLabel: ResourceText =
        if (isPrimary) ResourceText(R.string.edit_profile_primary_account) else ResourceText.EMPTY

    override val actionKind: SettingsListItem.ListItemKind = SettingsListItem.ListItemKind.CONTACT
    override val title: ResourceText = ResourceText(R.string.edit_profile_email_title)
    override val subtitle: ResourceText
        get() = primaryLabel
    override val primaryText: ResourceText
        get() = emailLabel
    override val imageRes: Int
        get() = 0
    override val onClick: EditProfileVisitor.() -> Unit = { onEmailClick(this@EmailListItem) }
}
