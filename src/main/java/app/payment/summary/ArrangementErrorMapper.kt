/*
 * Passes a loaded result of any value type to value.d with ContextualCardService, then converts
 * its error side from DataError to ErrorType while the value stays typed as Any.
 */
package app.payment.summary

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import arrow.core.Either
import p.b.i
import p.b.d

object ArrangementErrorMapper : r.a.d0.j<p.b.a<DataError, Any>, p.b.a<ErrorType, Any>> {
    override fun apply(value: p.b.a<DataError, Any>): p.b.a<ErrorType, Any> {
        return when (val mapped = value.d(ContextualCardService)) {
            is Either.Right -> Either.Right(mapped.i)
            is Either.Left -> {
                // Only DataError.NetworkError is told apart, as NoInternetConnectionError;
                // anything else becomes GeneralError.
                val errorType = when (mapped.i) {
                    is DataError.NetworkError -> ErrorType.NoInternetConnectionError
                    else -> ErrorType.GeneralError
                }
                UiModelResults.toErrorResult(errorType)
            }
        }
    }
}
