/*
 * Converts a data-layer result into a UI result for a reactive stream. Success values pass through
 * rewrapped as Right. A failure becomes an error result from UiModelResults.toErrorResult:
 * NoInternetConnectionError for a DataError.NetworkError, and GeneralError for any other error.
 */
package app.bill.breakdown2

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i

object BillResultMapper : Function<p.b.a<DataError, Any>, p.b.a<ErrorType, Any>> {

    override fun apply(result: p.b.a<DataError, Any>): p.b.a<ErrorType, Any> {
        return when (result) {
            is Either.Right -> Either.Right(result.i)
            is Either.Left -> ErrorType.GeneralError.let {
                val error = if (result.i is DataError.NetworkError) {
                    ErrorType.NoInternetConnectionError
                } else {
                    it
                }
                UiModelResults.toErrorResult(error)
            }
        }
    }

}
