/*
 * Turns a data-layer result into a screen result. Success passes through, a NetworkError becomes
 * NoInternetConnectionError, and any other DataError becomes GeneralError.
 */
package app.outage.report

import app.account.domain.DataError
import app.base.ErrorType
import io.reactivex.functions.Function
import arrow.core.Either as Result
import p.b.value
import p.b.error
import app.base.UiModelResults

internal object ScreenStateMapper : Function<Result<DataError, Unit>, Result<ErrorType, Unit>> {
    override fun apply(it: Result<DataError, Unit>): Result<ErrorType, Unit> {
        // For example, Left(NetworkError) yields an error result of NoInternetConnectionError,
        // while Right(Unit) stays Right(Unit).
        return when (it) {
            is Result.Right -> Result.Right(it.value)
            is Result.Left -> ErrorType.GeneralError.let { generalError ->
                UiModelResults.toErrorResult(
                    when (it.error) {
                        is DataError.NetworkError -> ErrorType.NoInternetConnectionError
                        else -> generalError
                    }
                )
            }
        }
    }
}
