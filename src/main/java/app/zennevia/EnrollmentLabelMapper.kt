/*
 * Picks a label drawable and its accessibility string from the arrangement's state, checking in
 * order: enrolled, pending, any ineligibility reasons, then not enrolled.
 */
package app.zennevia

import com.solretia.weenergies.models.EnrolledState
import com.solretia.weenergies.models.PaymentArrangementDetails
import com.wecenergygroup.wps.R

object EnrollmentLabelMapper :
    (PaymentArrangementDetails) -> Pair<Int, Int> {
    override fun invoke(details: PaymentArrangementDetails): Pair<Int, Int> =
        if (details.enrolledState == EnrolledState.ENROLLED) {
            R.drawable.ic_label_enrolled to R.string.accessibility_enrolled
        } else if (details.enrolledState == EnrolledState.PENDING) {
            R.drawable.ic_label_payment_due to R.string.accessibility_payment_due
        } else if (!details.fullAccessContent?.ineligibilityReasons.isNullOrEmpty()) {
            R.drawable.ic_label_ineligible to R.string.accessibility_ineligible
        } else {
            R.drawable.ic_label_not_enrolled to R.string.accessibility_not_enrolled
        }
}
