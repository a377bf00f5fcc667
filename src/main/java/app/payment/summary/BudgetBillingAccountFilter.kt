/*
 * Predicate that keeps only accounts on budget billing.
 */
package app.payment.summary

import com.solretia.weenergies.models.Account

internal object BudgetBillingAccountFilter : (Account) -> Boolean {
    override fun invoke(account: Account) = account.isOnBudgetBilling
}
