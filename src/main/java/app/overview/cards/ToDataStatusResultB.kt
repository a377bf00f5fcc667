/*
 * Turns a Unit data result into a UI result by keeping success as Either.Right and translating a
 * data error into an ErrorType.
 */
package app.overview.cards

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i

internal object ToDataStatusResultB: Function<p.b.a<DataError, Unit>, p.b.a<ErrorType, Unit>> {
    /**
     * A network failure becomes NoInternetConnectionError; any other DataError subtype falls
     * through to GeneralError.
     */
    override fun apply(result: p.b.a<DataError, Unit>) = when (result) {
        is Either.Right -> Either.Right(result.i)
        is Either.Left -> when (result.i) {
            is DataError.NetworkError -> UiModelResults.toErrorResult(ErrorType.NoInternetConnectionError)
            else -> UiModelResults.toErrorResult(ErrorType.GeneralError)
        }
    }
}
