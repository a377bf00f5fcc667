/*
 * Account predicate that returns false for every account, whatever its contents.
 */
package app.bill.breakdown2

import com.solretia.weenergies.models.Account

internal object NeverMatchingAccountFilter : (Account) -> Boolean {

    override fun invoke(account: Account): Boolean {
        return false
    }
}
