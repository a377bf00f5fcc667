/*
 * Keeps a successful value unchanged while turning a DataError into a UI error type.
 */
package app.zennevia

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import io.reactivex.functions.Function
import p.b.a
import arrow.core.Either
import p.b.i

object ResultPassthroughMapper : Function<a<DataError, Any>, a<ErrorType, Any>> {
    override fun apply(messageResult: a<DataError, Any>): a<ErrorType, Any> {
        // The Right value is rewrapped untouched. A Left NetworkError becomes
        // NoInternetConnectionError, and any other DataError becomes GeneralError, passed to
        // UiModelResults.toErrorResult.
        return when (messageResult) {
            is Either.Right -> Either.Right(messageResult.i)
            is Either.Left -> UiModelResults.toErrorResult(
                when (messageResult.i) {
                    is DataError.NetworkError -> ErrorType.NoInternetConnectionError
                    else -> ErrorType.GeneralError
                }
            )
        }
    }
}
