/*
 * Returns true only when hasAutomatic is true and at least one account has isOnAutomaticPayment.
 * An empty account list gives false.
 */
package app.paymentmethods.viewmodel

import com.solretia.weenergies.models.Account

object UnrestrictedAccountsCheck : (Boolean, List<Account>) -> Boolean {
    override fun invoke(hasAutomatic: Boolean, unrestrictedAccounts: List<Account>): Boolean {
        return hasAutomatic && unrestrictedAccounts.any { it.isOnAutomaticPayment }
    }
}
