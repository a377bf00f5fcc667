/*
 * Prepares a payment option result for the payment summary screen. A Right value is rewrapped
 * unchanged. A Left becomes an error result whose ErrorType is NoInternetConnectionError for a
 * NetworkError and GeneralError otherwise.
 */
package app.payment.summary

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i

internal object PaymentOptionResultMapper :
    Function<p.b.a<DataError, Any>, p.b.a<ErrorType, Any>> {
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
