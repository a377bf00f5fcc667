/*
 * Returns true only when the arrangement is ENROLLED or PENDING and is not restricted; a
 * restricted ENROLLED arrangement gives false.
 */
package app.payment.summary

import com.solretia.weenergies.models.EnrolledState
import com.solretia.weenergies.models.PaymentArrangementDetails

internal object EnrolledPendingFilter : (PaymentArrangementDetails) -> Boolean {
    override fun invoke(details: PaymentArrangementDetails): Boolean {
        return arrayOf(EnrolledState.ENROLLED, EnrolledState.PENDING).contains(details.enrolledState) &&
            details.isRestricted.not()
    }
}
