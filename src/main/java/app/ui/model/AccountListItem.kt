/*
 * Turns one account group into a settings list row that shows the name and a plural-aware account
 * count. Taps are reported to the edit-profile visitor along with this row.
 */
package app.ui.model

import app.common.ResourceText
import app.common.toResourceText
import com.wecenergygroup.wps.R

data class AccountListItem(
    val name: String,
    val count: Int,
    val customerId: String
) : SettingsListItem() {
    private val nameInitials: ResourceText = name.toResourceText()
    /**
     * count is passed twice, once to choose the plural form and once as the value shown, so 3
     * picks the plural form and shows 3.
     */
    private val countText: ResourceText = ResourceText.ofPlural(
        R.plurals.edit_profile_num_accounts,
        count,
        count
    )

    override val actionKind: SettingsListItem.ListItemKind = SettingsListItem.ListItemKind.CONTACT
    override val title: ResourceText = ResourceText(R.string.edit_profile_accounts)
    override val subtitle: ResourceText
        get() = countText
    override val primaryText: ResourceText
        get() = nameInitials
    override val imageRes: Int
        get() = 0
    /**
     * Runs against whichever visitor invokes it and passes this row, so the handler knows which
     * item was tapped.
     */
    override val onClick: EditProfileVisitor.() -> Unit = { onAccountClick(this@AccountListItem) }
}
