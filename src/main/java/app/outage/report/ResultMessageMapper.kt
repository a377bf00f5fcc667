package app.outage.report

import app.account.domain.DataError
import app.base.ErrorType
import io.reactivex.functions.Function
import arrow.core.Either as Result

/** The location line's result for the screen: a network error reads as no connection, any other as general. */
object ResultMessageMapper : Function<Result<DataError, String>, Result<ErrorType, String>> {
    override fun apply(result: Result<DataError, String>): Result<ErrorType, String> =
        when (result) {
            is Result.Right -> result
            is Result.Left -> Result.Left(
                if (result.a is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError
            )
        }
}
