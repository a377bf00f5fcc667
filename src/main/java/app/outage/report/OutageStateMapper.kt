package app.outage.report

import app.base.ErrorType
import app.base.toFailure
import app.account.domain.DataError
import io.reactivex.functions.Function
import p.b.a as Result

/**
 * Success values pass through unchanged. NetworkError becomes NoInternetConnectionError, and every
 * other DataError becomes GeneralError.
 */
object OutageStateMapper : Function<Result<DataError, Any>, Result<ErrorType, Any>> {
    override fun apply(r: Result<DataError, Any>): Result<ErrorType, Any> = when (r) {
        is Result.c -> Result.c(r.i)
        is Result.b -> when (r.i) {
            is DataError.NetworkError -> ErrorType.NoInternetConnectionError.instance.toFailure()
            else -> ErrorType.GeneralError.instance.toFailure()
        }
    }
}
