/*
 * Swaps DataError for ErrorType on a result with any payload. NetworkError becomes
 * NoInternetConnectionError, every other DataError becomes GeneralError, and a Right stays a
 * Right, still typed as Any.
 */
package app.account.preferences

import app.account.domain.DataError
import io.reactivex.functions.Function
import p.b.a
import arrow.core.Either
import p.b.i
import app.base.ErrorType
import app.base.toErrorResult

internal object AccountResultMapper :
    Function<a<DataError, Any>, a<ErrorType, Any>> {
    override fun apply(resultWithErrorType: a<DataError, Any>): a<ErrorType, Any> =
        when (resultWithErrorType) {
            is Either.Right -> Either.Right(resultWithErrorType.i)
            is Either.Left ->
                when (resultWithErrorType.i) {
                    is DataError.NetworkError ->
                        ErrorType.NoInternetConnectionError.toErrorResult()
                    else -> ErrorType.GeneralError.toErrorResult()
                }
        }
}
