/*
 * Converts a data-layer result into a UI result. A Right keeps its value cast to Number and
 * truncated by toInt, so 3.7 becomes 3 and a non-number throws ClassCastException. A NetworkError
 * Left becomes NoInternetConnectionError and any other Left becomes GeneralError.
 */
package app.outage.report

import app.account.domain.DataError
import app.base.ErrorType
import io.reactivex.functions.Function
import p.b.a as Result
import arrow.core.Either
import p.b.i
import app.base.toErrorResult

object IntegerResultMapper : Function<Result<DataError, Any>,Result<ErrorType, Any>> {
    override fun apply(r: Result<DataError, Any>): Result<ErrorType, Any>  = when (r) {
        is Either.Right -> Either.Right((r.i as Number).toInt())
        is Either.Left -> when (r.i) {
            is DataError.NetworkError -> ErrorType.NoInternetConnectionError.toErrorResult()
            else ->  ErrorType.GeneralError.toErrorResult()
        }
    }
}
