package app.payment.summary

import app.common.ResourceText
import com.solretia.weenergies.models.PaymentArrangementDetails
import com.wecenergygroup.wps.R

object ArrangementActionLabelMapper : (PaymentArrangementDetails) -> ResourceText {
    override fun invoke(details: PaymentArrangementDetails): ResourceText {
        // The first and third enrolled states lead to the arrangement details
        val label = when (details.enrolledState.ordinal) {
            0, 2 -> R.string.view_details
            else -> R.string.learn_more_and_enroll
        }
        return ResourceText(label)
    }
}
