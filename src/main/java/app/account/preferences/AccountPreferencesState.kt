/*
 * Immutable snapshot of one account's preferences: id, address, nickname, primary and first flags.
 */
package app.account.preferences

internal data class AccountPreferencesState (
    val id: String,
    val address: String,
    val nickname: String,
    val isPrimary: Boolean,
    val isFirst: Boolean
)
