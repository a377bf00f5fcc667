/*
 * Converts a data-layer result into a UI result: a Right passes its value through unchanged, a
 * NetworkError Left becomes NoInternetConnectionError and every other Left becomes GeneralError.
 */
package app.outage.report

import app.base.ErrorType
import app.account.domain.DataError
import io.reactivex.functions.Function
import p.b.a as Result
import arrow.core.Either
import p.b.i
import app.base.toErrorResult

object OutageStateMapper : Function<Result<DataError, Any>, Result<ErrorType, Any>> {
    override fun apply(r: Result<DataError, Any>): Result<ErrorType, Any> = when (r) {
        is Either.Right -> Either.Right(r.i)
        is Either.Left -> when (r.i) {
            is DataError.NetworkError -> ErrorType.NoInternetConnectionError.toErrorResult()
            else -> ErrorType.GeneralError.toErrorResult()
        }
    }
}
