/*
 * Converts a data-layer result into a screen result. A success value passes through unchanged; a
 * network failure becomes NoInternetConnectionError and every other DataError becomes
 * GeneralError, both wrapped by UiModelResults.toErrorResult.
 */
package app.settings.user

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import arrow.core.Either as Result
import p.b.value
import p.b.error

internal class AccountPreferencesResultMapper<T> : (Result<DataError, T>) -> Result<ErrorType, T> {
    /**
     * Right is rebuilt rather than returned as is, because its left type changes from DataError to
     * ErrorType.
     */
    override fun invoke(result: Result<DataError, T>): Result<ErrorType, T> =
        when (result) {
            is Result.Right -> Result.Right(result.value)
            is Result.Left ->
                UiModelResults.toErrorResult(
                    error =
                    when (result.error) {
                        is DataError.NetworkError -> ErrorType.NoInternetConnectionError
                        else -> ErrorType.GeneralError
                    }
                )
        }
}
