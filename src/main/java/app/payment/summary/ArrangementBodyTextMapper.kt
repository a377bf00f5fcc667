/*
 * Picks the payment arrangement card's body text from the arrangement details. The checks run in
 * order and the first match wins, so a restricted account gets the not-enrolled text whatever its
 * enrolled state.
 */
package app.payment.summary

import app.common.ResourceText
import com.solretia.weenergies.models.EnrolledState
import com.solretia.weenergies.models.PaymentArrangementDetails
import com.wecenergygroup.wps.R

internal object ArrangementBodyTextMapper : (PaymentArrangementDetails) -> ResourceText {
    override fun invoke(details: PaymentArrangementDetails) =
        ResourceText(
            when {
                details.isRestricted || details.enrolledState == EnrolledState.NOT_ENROLLED -> R.string.payment_arrangements_card_body_not_enrolled
                details.enrolledState == EnrolledState.PENDING -> R.string.payment_arrangements_card_body_pending
                // This is only reached for states other than not enrolled or pending; a null
                // fullAccessContent falls through to the general enrolled text.
                details.fullAccessContent?.isFixedPayArrangement == true -> R.string.payment_arrangements_card_body_enrolled_fixed_pay_arrangement
                else -> R.string.payment_arrangements_card_body_enrolled
            }
        )
}
