/*
 * Rx mapping function that rewraps a Right around t.i and turns a Left into an error result, using
 * NoInternetConnectionError for a network DataError and GeneralError for any other DataError.
 */
package app.bill.breakdown2

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import io.reactivex.functions.Function
import p.b.a
import arrow.core.Either
import p.b.i

object StormBillStateMapper : Function<a<*, *>, a<*, *>> {
    override fun apply(t: a<*, *>) = when (t) {
        is Either.Right -> Either.Right(t.i)
        is Either.Left -> UiModelResults.toErrorResult(
            when (t.i as DataError) {
                is DataError.NetworkError -> ErrorType.NoInternetConnectionError
                else -> ErrorType.GeneralError
            }
        )
    }
}
