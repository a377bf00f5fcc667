/*
 * Converts a data-layer result into the error type the UI understands, keeping success values as
 * they are.
 */
package app.billing.alerts

import app.account.domain.DataError
import app.base.ErrorType
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i
import app.base.UiModelResults

object ResultStateMapper :
    Function<p.b.a<DataError, Unit>, p.b.a<ErrorType, Unit>> {

    /**
     * A Right keeps its value and is rebuilt as a Right so only the error side changes type.
     */
    override fun apply(option: p.b.a<DataError, Unit>): p.b.a<ErrorType, Unit> =
        when (option) {
            is Either.Right -> Either.Right(option.i)
            is Either.Left -> {
                // Only NetworkError maps to NoInternetConnectionError; every other DataError, such
                // as the UnknownError from PatchRequestMapper, becomes GeneralError before
                // UiModelResults.toErrorResult wraps it.
                val errorType = when (option.i) {
                    is DataError.NetworkError -> ErrorType.NoInternetConnectionError
                    else -> ErrorType.GeneralError
                }

                UiModelResults.toErrorResult(errorType)
            }
        }
}
