package app.budget.billing.ui

import com.solretia.weenergies.models.BudgetBillingStatus

/** Pairs the account's id with its budget billing status, for the enrollment request. */
object AccountsStatusCombiner : (String, BudgetBillingStatus) -> Pair<String, BudgetBillingStatus> {
    override fun invoke(accountId: String, status: BudgetBillingStatus): Pair<String, BudgetBillingStatus> =
        Pair(accountId, status)
}
