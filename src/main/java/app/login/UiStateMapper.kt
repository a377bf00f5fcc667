/*
 * Turns a data result carrying a network-failure flag into a UI result. A success becomes a retry
 * button label via RetryButtonMapper, and a DataError becomes an ErrorType error result.
 */
package app.login

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import app.common.ResourceText
import arrow.core.Either as Result
import r.a.d0.Function
import p.b.value

object UiStateMapper : Function<Result<DataError, Boolean>, Result<ErrorType, ResourceText>> {

    override fun apply(input: Result<DataError, Boolean>): Result<ErrorType, ResourceText> {

        // map only touches Right values. For example, Right(true) becomes Right of the try-again
        // text, Right(false) becomes Right(EMPTY), and a Left goes on to causedBy.
        return when (val mapped = input.map(RetryButtonMapper)) {
            is Result.Right -> Result.Right(mapped.value)
            is Result.Left -> causedBy(mapped.value)
        }
    }

    private fun causedBy(causedBy: DataError): Result<ErrorType, ResourceText> {
        val errorType = ErrorType.GeneralError
        // NetworkError yields NoInternetConnectionError; any other DataError yields GeneralError.
        return UiModelResults.toErrorResult(if (causedBy is DataError.NetworkError) {
            ErrorType.NoInternetConnectionError
        } else {
            errorType
        })
    }
}
