/*
 * Builds the terms text by nesting the plain budget amount, formatted without a symbol, inside the
 * terms string. Null content uses 0.0, and enrollment is never checked.
 */
package app.budget.billing.ui

import com.solretia.weenergies.models.BudgetBillingStatus
import app.common.ResourceText
import com.wecenergygroup.wps.R

object BillingTermsFormatter : (BudgetBillingStatus) -> ResourceText {
    override fun invoke(status: BudgetBillingStatus): ResourceText {
        val term = status.content?.amount ?: 0.0

        return ResourceText(R.string.budget_billing_terms_2, ResourceText(R.string.usd_format_no_symbol, term))
    }
}
