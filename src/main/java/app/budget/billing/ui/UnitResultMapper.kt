/*
 * Keeps only whether an operation succeeded. Any Right becomes Right(Unit), so its payload is
 * discarded. A Left becomes NoInternetConnectionError for a NetworkError and GeneralError for
 * every other DataError, wrapped by UiModelResults.toErrorResult.
 */
package app.budget.billing.ui

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import arrow.core.Either as Result
import io.reactivex.functions.Function
import p.b.value

object UnitResultMapper :
    Function<Result<DataError, Any?>, Result<ErrorType, Unit>> {
    override fun apply(t: Result<DataError, Any?>): Result<ErrorType, Unit> =
        when (t) {
            is Result.Right -> Result.Right(Unit)
            is Result.Left -> {
                val fallback: ErrorType = ErrorType.GeneralError
                // a missing connection only replaces the general fallback
                UiModelResults.toErrorResult(
                    if (t.value is DataError.NetworkError && fallback is ErrorType.GeneralError) ErrorType.NoInternetConnectionError else fallback
                )
            }
        }
}
