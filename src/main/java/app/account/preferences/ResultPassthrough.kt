/*
 * Converts a data-layer result for the UI: an Either.Right is rebuilt around the same `i`, and a
 * Left becomes a toErrorResult of NoInternetConnectionError for DataError.NetworkError,
 * GeneralError for any other DataError.
 */
package app.account.preferences

import app.base.ErrorType
import app.account.domain.DataError
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i
import app.base.UiModelResults

object ResultPassthrough : Function<p.b.a<DataError, Any?>, p.b.a<ErrorType, Any?>> {
    override fun apply(it: p.b.a<DataError, Any?>): p.b.a<ErrorType, Any?> = when (it) {
        is Either.Right -> Either.Right(it.i)
        is Either.Left -> UiModelResults.toErrorResult(if (it.i is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError)
    }
}
