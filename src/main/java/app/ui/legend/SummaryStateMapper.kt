/*
 * Maps a data-layer result to a UI result. A Right value passes through unchanged. A Left becomes
 * an error result: NetworkError maps to NoInternetConnectionError, and every other DataError maps
 * to GeneralError.
 */
package app.ui.legend

import app.account.domain.DataError
import app.base.ErrorType
import arrow.core.Either as Result
import io.reactivex.functions.Function
import p.b.value
import p.b.error
import app.base.UiModelResults

object SummaryStateMapper : Function<Result<DataError, Any?>, Result<ErrorType, Any?>> {
    override fun apply(result: Result<DataError, Any?>): Result<ErrorType, Any?> =
        when (result) {
            is Result.Right -> Result.Right(result.value)
            is Result.Left -> UiModelResults.toErrorResult(
                when (result.error) {
                    is DataError.NetworkError -> ErrorType.NoInternetConnectionError
                    else -> ErrorType.GeneralError
                }
            )
        }
}
