package app.outage.report

import app.account.domain.DataError
import app.base.ErrorType
import app.base.toErrorResult
import io.reactivex.functions.Function
import lib.result.Result

/**
 * Success passes through unchanged. A NetworkError becomes NoInternetConnectionError, and every
 * other DataError becomes GeneralError.
 */
internal object ScreenStateMapper : Function<Result<DataError, Unit>, Result<ErrorType, Unit>> {
    override fun apply(it: Result<DataError, Unit>): Result<ErrorType, Unit> {
        return when (it) {
            is Result.Success -> Result.Success(it.value)
            is Result.Failure -> ErrorType.GeneralError.instance.let { generalError ->
                toErrorResult(
                    when (it.error) {
                        is DataError.NetworkError -> ErrorType.NoInternetConnectionError.instance
                        else -> generalError
                    }
                )
            }
        }
    }
}
