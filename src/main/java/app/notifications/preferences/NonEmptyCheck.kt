/*
 * True when the preferences list has at least one entry; ResultMapper applies it.
 */
package app.notifications.preferences

import com.solretia.weenergies.models.AccountPreference

object NonEmptyCheck : (List<AccountPreference>) -> Boolean by { it.isNotEmpty() }
