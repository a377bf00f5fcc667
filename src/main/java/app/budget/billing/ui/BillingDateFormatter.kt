/*
 * Formats the budget billing start date with DateFormatter2, and returns an empty string when
 * content or startDate is null.
 */
package app.budget.billing.ui

import com.solretia.weenergies.models.BudgetBillingStatus
import app.common.DateFormatter2

object BillingDateFormatter : (BudgetBillingStatus) -> String {
    override fun invoke(status: BudgetBillingStatus): String =
        status.content?.startDate
            ?.let { date -> DateFormatter2.format(date) } ?: ""
}
