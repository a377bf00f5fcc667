/*
 * Rx mapping function with the same logic as StormBillStateMapper: a Right is rewrapped around
 * t.i, and a Left becomes a NoInternetConnectionError result for network DataErrors or a
 * GeneralError result otherwise.
 */
package app.bill.breakdown2

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import io.reactivex.functions.Function
import p.b.a
import arrow.core.Either
import p.b.i

object StormBillStateMapperAlt : Function<a<*, *>, a<*, *>> {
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
