/*
 * Formats the budget billing settlement date for display, giving an empty string when content or
 * settlementDate is null.
 */
package app.payment.summary

import app.mobile.core.common.format
import com.solretia.weenergies.models.BudgetBillingStatus

internal object BudgetBillingDueText : (BudgetBillingStatus) -> String {
    override fun invoke(status: BudgetBillingStatus): String {
        return status.content?.settlementDate?.let { settlementDate ->
            settlementDate.format()
        }.orEmpty()
    }
}
