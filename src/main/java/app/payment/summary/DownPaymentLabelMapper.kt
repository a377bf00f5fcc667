/*
 * Chooses the amount caption for the arrangement card: the down payment label while the
 * arrangement is PENDING, and the monthly amount label in every other enrolled state. This matches
 * the installment DownPaymentAmountMapper picks.
 */
package app.payment.summary

import app.common.ResourceText
import com.solretia.weenergies.models.EnrolledState
import com.solretia.weenergies.models.PaymentArrangementDetails
import com.wecenergygroup.wps.R

object DownPaymentLabelMapper : (PaymentArrangementDetails) -> ResourceText {
    override fun invoke(details: PaymentArrangementDetails): ResourceText {
        val label = if (details.enrolledState == EnrolledState.PENDING) {
            R.string.payment_arrangements_down_payment_label
        } else {
            R.string.payment_arrangements_card_monthly_amount_label
        }
        return ResourceText(label)
    }
}
