/*
 * Returns the first preference's input name, or null when the list is empty or the inputs are
 * missing.
 */
package app.notifications.preferences

import com.solretia.weenergies.models.AccountPreference

object PreferenceKeyMapper : (List<AccountPreference>) -> String? by {
    it.firstOrNull()?.inputs?.inputName
}
