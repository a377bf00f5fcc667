/*
 * Builds the secondary text for a payment arrangement card, which is the down payment due date
 * when the arrangement is PENDING and a plural count of remaining installments in every other
 * state.
 */
package app.payment.summary

import app.common.ResourceText
import app.mobile.core.common.format
import com.solretia.weenergies.models.EnrolledState
import com.solretia.weenergies.models.PaymentArrangementDetails
import com.wecenergygroup.wps.R

internal object PaymentDueDateText : (PaymentArrangementDetails) -> ResourceText {
    override fun invoke(details: PaymentArrangementDetails): ResourceText {
        // Any state other than PENDING, ENROLLED included, takes the else branch; a null
        // fullAccessContent counts as 0, and the count is passed twice, once to pick the plural
        // form and once to be formatted into it, so 3 gives the form for 3 showing 3.
        return when {
            // Pending arrangements show the due date of the down payment installment.
            details.enrolledState == EnrolledState.PENDING -> {
                // Only the first installment marked isForDownPayment is used; if there is none, or
                // it has no dueDate, the text is ResourceText.EMPTY.
                details.fullAccessContent?.installments?.firstOrNull { installment ->
                    installment.isForDownPayment
                }?.dueDate?.let { dueDate ->
                    ResourceText(R.string.payment_arrangements_due_on, dueDate.format())
                } ?: ResourceText.EMPTY
            }
            else -> {
                (details.fullAccessContent?.remainingInstallmentCount ?: 0).let { remainingInstallments ->
                    ResourceText.ofPlural(
                        R.plurals.payment_arrangements_card_remaining_installments,
                        remainingInstallments,
                        remainingInstallments
                    )
                }
            }
        }
    }
}
