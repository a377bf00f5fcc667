/*
 * Turns a payment arrangement result into the due date or remaining installments text, and turns
 * data errors into UI error types.
 */
package app.payment.summary

import app.base.ErrorType
import app.common.ResourceText
import app.account.domain.DataError
import com.solretia.weenergies.models.PaymentArrangementDetails
import arrow.core.Either
import p.b.i
import p.b.d
import app.base.toErrorResult

internal object PaymentDueDateResultMapper :
    r.a.d0.j<p.b.a<DataError, PaymentArrangementDetails>, p.b.a<ErrorType, ResourceText>> {
    override fun apply(result: p.b.a<DataError, PaymentArrangementDetails>): p.b.a<ErrorType, ResourceText> {
        // d applies PaymentDueDateText to the result, and the outcome is then matched as
        // Either.Right or Either.Left.
        return when (val dueDate = result.d(PaymentDueDateText)) {
            is Either.Right -> {
                // The text is rewrapped because the left type changes from DataError to ErrorType.
                Either.Right(dueDate.i)
            }
            is Either.Left -> {
                // Only NetworkError maps to the no-connection error; all other DataErrors map to
                // GeneralError.
                when (dueDate.i) {
                    is DataError.NetworkError -> {
                        ErrorType.NoInternetConnectionError.toErrorResult()
                    }
                    else -> {
                        ErrorType.GeneralError.toErrorResult()
                    }
                }
            }
        }
    }
}
