/*
 * Prepares a payment option status result for the UI. A Right value is rewrapped unchanged. A Left
 * becomes an error result carrying NoInternetConnectionError for a NetworkError and GeneralError
 * for any other DataError.
 */
package app.autopay.enrollment

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i

object PaymentOptionStatusMapper : Function<p.b.a<DataError, Any>, p.b.a<ErrorType, Any>> {
    override fun apply(t: p.b.a<DataError, Any>): p.b.a<ErrorType, Any> {
        return when (t) {
            is Either.Right -> Either.Right(t.i)
            is Either.Left -> UiModelResults.toErrorResult(
                if (t.i is DataError.NetworkError) {
                    ErrorType.NoInternetConnectionError
                } else {
                    ErrorType.GeneralError
                }
            )
        }
    }
}
