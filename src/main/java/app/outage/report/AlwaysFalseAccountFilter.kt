/*
 * Account predicate whose invoke returns false for every account given.
 */
package app.outage.report

import com.solretia.weenergies.models.Account

object AlwaysFalseAccountFilter : (Account) -> Boolean {
    override fun invoke(account: Account): Boolean {
        return false
    }
}
