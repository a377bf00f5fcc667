/*
 * Gives an account's nickname, or its display address when the nickname is null.
 */
package app.schedule.actions

import com.solretia.weenergies.models.Account

object AccountDisplayNameSelector : (Account) -> String {
    override fun invoke(account: Account): String {
        return account.nickname ?: account.displayAddress
    }
}
