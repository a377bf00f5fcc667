package app.outage.report

import com.solretia.weenergies.models.Account

/**
 * The outage report's location line: the current account as the account list has it, by its
 * nickname, or its address when it has none.
 */
object AccountKeyNameFinder : (Account, List<Account>) -> String {
    override fun invoke(current: Account, accounts: List<Account>): String {
        val account = accounts.firstOrNull { it.id == current.id } ?: current
        return account.nickname?.takeIf { it.isNotBlank() } ?: account.displayAddress
    }
}
