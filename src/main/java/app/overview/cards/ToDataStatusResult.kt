/*
 * Converts a Boolean data result into a UI result: a success value is rewrapped in Either.Right,
 * and a data error becomes a UI error type.
 */
package app.overview.cards

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i

internal object ToDataStatusResult: Function<p.b.a<DataError, Boolean>, p.b.a<ErrorType, Boolean>> {
    /**
     * Only DataError.NetworkError maps to NoInternetConnectionError; any other DataError becomes
     * GeneralError.
     */
    override fun apply(result: p.b.a<DataError, Boolean>) = when (result) {
        is Either.Right -> Either.Right(result.i)
        is Either.Left -> when (result.i) {
            is DataError.NetworkError -> UiModelResults.toErrorResult(ErrorType.NoInternetConnectionError)
            else -> UiModelResults.toErrorResult(ErrorType.GeneralError)
        }
    }
}
