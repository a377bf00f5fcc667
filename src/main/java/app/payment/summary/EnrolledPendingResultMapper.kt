/*
 * Reduces a payment arrangement result to the EnrolledPendingFilter flag, and turns data errors
 * into UI error types.
 */
package app.payment.summary

import app.base.ErrorType
import app.account.domain.DataError
import com.solretia.weenergies.models.PaymentArrangementDetails
import arrow.core.Either
import p.b.i
import p.b.d
import app.base.toErrorResult

internal object EnrolledPendingResultMapper :
    r.a.d0.j<p.b.a<DataError, PaymentArrangementDetails>, p.b.a<ErrorType, Boolean>> {
    override fun apply(result: p.b.a<DataError, PaymentArrangementDetails>): p.b.a<ErrorType, Boolean> {
        // d applies EnrolledPendingFilter to the result, and the outcome is then matched as
        // Either.Right or Either.Left.
        return when (val filtered = result.d(EnrolledPendingFilter)) {
            is Either.Right -> {
                // The flag is rewrapped because the left type changes from DataError to ErrorType.
                Either.Right(filtered.i)
            }
            is Either.Left -> {
                // A NetworkError gives NoInternetConnectionError, and any other DataError gives
                // GeneralError.
                when (filtered.i) {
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
