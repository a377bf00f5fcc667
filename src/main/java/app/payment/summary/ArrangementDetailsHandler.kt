/*
 * Handles a loaded payment arrangement result by choosing which card-click analytics event to
 * record, based on the enrolled state of the details handed to the callback given to `d`.
 */
package app.payment.summary

import app.account.domain.DataError
import com.solretia.weenergies.models.PaymentArrangementDetails
import p.b.d

class ArrangementDetailsHandler(private val viewModel: PaymentSummaryViewModel) : (p.b.a<DataError, PaymentArrangementDetails>) -> Unit {
    override fun invoke(result: p.b.a<DataError, PaymentArrangementDetails>) {
        result.d { details ->
            // Enrolled states with ordinal 0 and 2 are reported separately from the rest
            val ordinal = details.enrolledState.ordinal
            // Ordinals follow EnrolledState's declaration order, so reordering that enum changes
            // which event fires.
            if (ordinal != 0 && ordinal != 2) {
                viewModel.analyticsReporter.trackPaymentArrangementCardClicked()
            } else {
                viewModel.analyticsReporter.trackEnrolledPaymentArrangementCardClicked()
            }
        }
    }
}
