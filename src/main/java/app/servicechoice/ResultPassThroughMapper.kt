/*
 * Converts a DataError result of any value into an ErrorType result. A Right value is re-wrapped
 * as it is, a network error becomes NoInternetConnectionError and every other error becomes
 * GeneralError.
 */
package app.servicechoice

import app.account.domain.DataError
import app.base.ErrorType
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i
import app.base.UiModelResults

object ResultPassThroughMapper : Function<p.b.a<DataError, Any>, p.b.a<ErrorType, Any>> {
    override fun apply(result: p.b.a<DataError, Any>): p.b.a<ErrorType, Any> = when (result) {
        is Either.Right -> Either.Right(result.i)
        is Either.Left -> UiModelResults.toErrorResult(if (result.i is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError)
    }
}
