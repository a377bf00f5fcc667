/*
 * Converts a data-layer result into a UI result. A success passes through with its Unit value
 * unchanged, while a DataError becomes an ErrorType error result.
 */
package app.login

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import arrow.core.Either as Result
import r.a.d0.Function
import p.b.value

object FlowStateMapper : Function<Result<DataError, Unit>, Result<ErrorType, Unit>> {

    override fun apply(input: Result<DataError, Unit>): Result<ErrorType, Unit> {

        return when (input) {
            is Result.Right -> Result.Right(input.value)
            is Result.Left -> causedBy(input.value)
        }
    }

    private fun causedBy(causedBy: DataError): Result<ErrorType, Unit> {
        val errorType = ErrorType.GeneralError
        // NetworkError maps to NoInternetConnectionError. Every other DataError falls back to
        // GeneralError.
        return UiModelResults.toErrorResult(if (causedBy is DataError.NetworkError) {
            ErrorType.NoInternetConnectionError
        } else {
            errorType
        })
    }
}
