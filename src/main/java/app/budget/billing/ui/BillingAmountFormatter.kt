/*
 * Formats the budget billing amount without a currency symbol. Enrolled accounts show
 * enrolledAmount and others show amount. Null content falls back to 0.0.
 */
package app.budget.billing.ui

import com.solretia.weenergies.models.BudgetBillingStatus
import app.common.ResourceText
import com.wecenergygroup.wps.R

object BillingAmountFormatter : (BudgetBillingStatus) -> ResourceText {
    override fun invoke(status: BudgetBillingStatus): ResourceText =
        ResourceText(
            R.string.usd_format_no_symbol,
            status.content?.let { budget ->
                if (budget.isEnrolled) {
                    budget.enrolledAmount
                } else {
                    budget.amount
                }
            } ?: 0.0
        )
}
