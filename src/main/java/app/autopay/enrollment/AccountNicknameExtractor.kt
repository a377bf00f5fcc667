/*
 * Returns the account's nickname, or its display address when the nickname is null.
 */
package app.autopay.enrollment

import com.solretia.weenergies.models.Account

internal object AccountNicknameExtractor : (Account) -> String {
    override fun invoke(account: Account) = account.nickname ?: account.displayAddress
}
