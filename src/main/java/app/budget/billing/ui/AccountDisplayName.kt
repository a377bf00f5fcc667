/*
 * Names an account by its nickname, or by displayAddress when nickname is null.
 */
package app.budget.billing.ui

import com.solretia.weenergies.models.Account

object AccountDisplayName : (Account) -> String {
    override fun invoke(account: Account): String =
        account.nickname ?: account.displayAddress
}
