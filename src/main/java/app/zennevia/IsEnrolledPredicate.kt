/*
 * True when the enrolled state is ENROLLED or PENDING; any other state gives false. States are
 * compared by reference identity.
 */
package app.zennevia

import com.solretia.weenergies.models.EnrolledState
import com.solretia.weenergies.models.PaymentArrangementDetails

internal object IsEnrolledPredicate : (PaymentArrangementDetails) -> Boolean {
    override fun invoke(details: PaymentArrangementDetails): Boolean {
        return details.enrolledState === EnrolledState.ENROLLED
            || details.enrolledState === EnrolledState.PENDING
    }
}
