/*
 * Reads the winterProtectionPlanMessageEnabled flag from the full-access content, and answers
 * false when either the content or the flag is null.
 */
package app.zennevia

import com.solretia.weenergies.models.PaymentArrangementDetails

internal object AutoPayEnabledSelector : Function1<PaymentArrangementDetails, Boolean> {
    override fun invoke(details: PaymentArrangementDetails): Boolean =
        details.fullAccessContent?.winterProtectionPlanMessageEnabled ?: false
}
