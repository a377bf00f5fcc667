/*
 * Picks the budget billing label icon and its accessibility text, as drawable and string resource
 * ids, from enrollment and the ineligibility reasons.
 */
package app.payment.summary

import com.solretia.weenergies.models.BudgetBillingStatus
import com.wecenergygroup.wps.R

internal object BudgetBillingLabel : (Boolean, BudgetBillingStatus) -> Pair<Int, Int> {
    override fun invoke(enrolled: Boolean, status: BudgetBillingStatus): Pair<Int, Int> {
        // Not enrolled with known ineligibility reasons: shown as ineligible.
        if (enrolled.not() && status.content?.enrollmentIneligibilityReasons?.isEmpty() == false) {
            return Pair(R.drawable.ic_label_ineligible, R.string.accessibility_ineligible)
        }
        // Being enrolled wins even when reasons are listed; unenrolled accounts that reach this
        // point have null or empty reasons, so they show not enrolled.
        return when {
            enrolled -> Pair(R.drawable.ic_label_enrolled, R.string.accessibility_enrolled)
            else -> Pair(R.drawable.ic_label_not_enrolled, R.string.accessibility_not_enrolled)
        }
    }
}
