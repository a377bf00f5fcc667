/*
 * Passes a success value through unchanged and reduces a DataError to an ErrorType, using the same
 * branches as ErrorPassThroughMapper.
 */
package app.zennevia

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import io.reactivex.functions.Function
import p.b.a
import arrow.core.Either
import p.b.i

internal object ErrorResultMapper : Function<a<DataError, Any>, a<ErrorType, Any>> {
    override fun apply(result: a<DataError, Any>): a<ErrorType, Any> {
        return when (result) {
            is Either.Right -> Either.Right(result.i)
            is Either.Left -> UiModelResults.toErrorResult(
                when (result.i) {
                    is DataError.NetworkError -> ErrorType.NoInternetConnectionError
                    else -> ErrorType.GeneralError
                }
            )
        }
    }
}
