/*
 * Returns the amount of a pending down-payment installment on an arrangement that is not enrolled;
 * otherwise it returns 0.0.
 */
package app.makepayment

import com.solretia.weenergies.models.EnrolledState
import com.solretia.weenergies.models.PayArrangementDetailsModel
import com.solretia.weenergies.models.PaymentArrangementDetails

val installmentAmountMapper: (PaymentArrangementDetails) -> Double = { details ->
    val installment = details.fullAccessContent?.installments?.find {
        // When the state is ENROLLED nothing matches. A null installment then gives 0.0, because
        // its null status is not PENDING.
        it.isForDownPayment && details.enrolledState != EnrolledState.ENROLLED
    }

    if (installment?.amount == 0.0 || installment?.status != PayArrangementDetailsModel.InstallmentStatus.PENDING)
        0.0
    else
        installment.amount
}
