/*
 * Returns the custom-terms flag, defaulting to true when full-access content or the flag is
 * missing.
 */
package app.zennevia

import com.solretia.weenergies.models.PaymentArrangementDetails

internal object PlanActivePredicate : (PaymentArrangementDetails) -> Boolean {
    override fun invoke(details: PaymentArrangementDetails): Boolean {
        return details.fullAccessContent?.isCustomTermsEnabled ?: true
    }
}
