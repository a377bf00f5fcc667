/*
 * Accepts an account exactly when its isOnBudgetBilling flag is true.
 */
package app.budget.billing.ui

import com.solretia.weenergies.models.Account

object AccountEligibilityPredicate : (Account) -> Boolean {
    override fun invoke(account: Account): Boolean = account.isOnBudgetBilling
}
