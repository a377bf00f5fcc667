/*
 * Converts a data-layer result into a UI result: success values pass through unchanged, and
 * failures become error types for the screen.
 */
package app.autopay.enrollment

import app.account.domain.DataError
import app.base.ErrorType
import arrow.core.Either as Result
import app.base.UiModelResults
import io.reactivex.functions.Function
import p.b.value
import p.b.error

object AccountStateMapper : Function<Result<DataError, Any>, Result<ErrorType, Any>> {

    override fun apply(result: Result<DataError, Any>): Result<ErrorType, Any> =
        when (result) {
            is Result.Right -> Result.Right(result.value)
            is Result.Left -> {
                // Only a network error is told apart; every other DataError becomes GeneralError.
                val error = if (result.error is DataError.NetworkError) {
                    ErrorType.NoInternetConnectionError
                } else {
                    ErrorType.GeneralError
                }
                UiModelResults.toErrorResult(error)
            }
        }
}
