/*
 * Turns a payment arrangement result into the label resource pair, and turns data errors into UI
 * error types.
 */
package app.payment.summary

import app.base.ErrorType
import app.account.domain.DataError
import com.solretia.weenergies.models.PaymentArrangementDetails
import arrow.core.Either
import p.b.i
import p.b.d
import app.base.toErrorResult

internal object PaymentArrangementLabelResultMapper :
    r.a.d0.j<p.b.a<DataError, PaymentArrangementDetails>, p.b.a<ErrorType, Pair<Int, Int>>> {
    override fun apply(result: p.b.a<DataError, PaymentArrangementDetails>): p.b.a<ErrorType, Pair<Int, Int>> {
        // d applies PaymentArrangementLabel to the result, and the outcome is then matched as
        // Either.Right or Either.Left.
        return when (val labelData = result.d(PaymentArrangementLabel)) {
            is Either.Right -> {
                // The pair is rewrapped in a new Either.Right because the left type changes to
                // ErrorType.
                Either.Right(labelData.i)
            }
            is Either.Left -> {
                // NetworkError gives NoInternetConnectionError; any other DataError gives
                // GeneralError.
                when (labelData.i) {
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
