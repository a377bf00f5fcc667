/*
 * Passes a success value through untouched and reduces a failure to an ErrorType for the UI. A
 * NetworkError becomes NoInternetConnectionError, and any other DataError becomes GeneralError,
 * through UiModelResults.toErrorResult.
 */
package app.budget.billing.ui

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import arrow.core.Either as Result
import io.reactivex.functions.Function
import p.b.value

object GeneralErrorMapper : Function<Result<DataError, Any?>, Result<ErrorType, Any?>> {
    override fun apply(result: Result<DataError, Any?>): Result<ErrorType, Any?> =
        when (result) {
            is Result.Right -> Result.Right(result.value)
            is Result.Left ->
                UiModelResults.toErrorResult(
                    if (result.value is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError
                )
        }
}
