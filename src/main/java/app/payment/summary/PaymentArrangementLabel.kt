/*
 * Picks the payment arrangement label icon and its accessibility text, as drawable and string
 * resource ids, by checking the states in order.
 */
package app.payment.summary

import com.solretia.weenergies.models.EnrolledState
import com.solretia.weenergies.models.PaymentArrangementDetails
import com.wecenergygroup.wps.R

internal object PaymentArrangementLabel : (PaymentArrangementDetails) -> Pair<Int, Int> {
    override fun invoke(details: PaymentArrangementDetails): Pair<Int, Int> {
        return when {
            // ENROLLED and PENDING are checked before the reasons, so their labels win even when
            // ineligibility reasons are listed.
            details.enrolledState == EnrolledState.ENROLLED -> {
                Pair(R.drawable.ic_label_enrolled, R.string.accessibility_enrolled)
            }
            details.enrolledState == EnrolledState.PENDING -> {
                Pair(R.drawable.ic_label_payment_due, R.string.accessibility_payment_due)
            }
            // If fullAccessContent or its reasons list is null, the arrangement counts as not
            // enrolled; only a non-empty list makes it ineligible.
            details.fullAccessContent?.ineligibilityReasons?.isEmpty() ?: true -> {
                Pair(R.drawable.ic_label_not_enrolled, R.string.accessibility_not_enrolled)
            }
            else -> {
                Pair(R.drawable.ic_label_ineligible, R.string.accessibility_ineligible)
            }
        }
    }
}
