/*
 * Gives the down-payment due date only while the arrangement is PENDING; any other state, or
 * missing content, yields null.
 */
package app.makepayment

import com.solretia.weenergies.models.EnrolledState
import com.solretia.weenergies.models.PaymentArrangementDetails
import y.c.a.e_2

val pendingArrangementDueDateMapper: (PaymentArrangementDetails) -> e_2? = { details ->
    if (details.enrolledState == EnrolledState.PENDING)
        details.fullAccessContent?.downPaymentDueDate
    else
        null
}
