/*
 * Builds the budget amount text from usd_format_no_symbol and falls back to 0.0 when content or
 * currentBudgetAmount is null.
 */
package app.payment.summary

import app.common.ResourceText
import com.solretia.weenergies.models.BudgetBillingStatus
import com.wecenergygroup.wps.R

internal object BudgetAmountText : (BudgetBillingStatus) -> ResourceText {
    override fun invoke(status: BudgetBillingStatus): ResourceText {
        return ResourceText(R.string.usd_format_no_symbol, status.content?.currentBudgetAmount ?: 0.0)
    }
}
