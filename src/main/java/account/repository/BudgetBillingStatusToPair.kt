/*
 * Pairs a budget billing status response with a constant false first element and passes the
 * response through unchanged.
 */
package account.repository

import com.solretia.weenergies.models.GetBudgetBillingStatusResponse

internal object BudgetBillingStatusToPair : (GetBudgetBillingStatusResponse) -> Pair<Boolean, GetBudgetBillingStatusResponse> {
    override fun invoke(response: GetBudgetBillingStatusResponse) = false to response
}
