/*
 * Maps a data result for the UI: a Right keeps its value as is, while a Left becomes
 * NoInternetConnectionError when it holds a NetworkError and GeneralError otherwise.
 */
package app.outage.report

import app.account.domain.DataError
import app.base.ErrorType
import io.reactivex.functions.Function
import p.b.a as Result
import arrow.core.Either
import p.b.i
import app.base.toErrorResult

object ResultStatusMapper : Function<Result<DataError, Any>,Result<ErrorType, Any>> {
    override fun apply(r: Result<DataError, Any>): Result<ErrorType, Any>  = when (r) {
        is Either.Right -> Either.Right(r.i)
        is Either.Left -> when (r.i) {
            is DataError.NetworkError -> ErrorType.NoInternetConnectionError.toErrorResult()
            else ->  ErrorType.GeneralError.toErrorResult()
        }
    }
}
