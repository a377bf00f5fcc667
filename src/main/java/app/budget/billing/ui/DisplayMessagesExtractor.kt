/*
 * Picks the ineligibility messages that fit the account's enrollment state from a budget billing
 * status.
 */
package app.budget.billing.ui

import com.solretia.weenergies.models.BudgetBillingStatus
import com.solretia.weenergies.models.DisplayMessage

object DisplayMessagesExtractor : (BudgetBillingStatus) -> List<DisplayMessage> {
    /**
     * A null content yields an empty list, never null.
     */
    override fun invoke(status: BudgetBillingStatus): List<DisplayMessage> =
        status.content?.let { content ->
            if (content.isEnrolled) {
                // Enrolled accounts get the reasons they cannot cancel.
                content.cancellationIneligibilityReasons
            } else {
                // Accounts that are not enrolled get the reasons they cannot enroll.
                content.enrollmentIneligibilityReasons
            }
        } ?: emptyList()
}
