/*
 * Converts the error side of a loaded Boolean result from DataError to ErrorType and leaves the
 * flag itself unchanged. The view model uses it for the restriction check.
 */
package app.payment.summary

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import arrow.core.Either
import p.b.i

object PaymentErrorMapper : r.a.d0.j<p.b.a<DataError, Boolean>, p.b.a<ErrorType, Boolean>> {
    override fun apply(value: p.b.a<DataError, Boolean>): p.b.a<ErrorType, Boolean> {
        return when (value) {
            is Either.Right -> {
                Either.Right(value.i)
            }
            is Either.Left -> {
                // NetworkError maps to NoInternetConnectionError, and anything else maps to
                // GeneralError.
                UiModelResults.toErrorResult(when (value.i) {
                    is DataError.NetworkError -> ErrorType.NoInternetConnectionError
                    else -> ErrorType.GeneralError
                })
            }
        }
    }
}
