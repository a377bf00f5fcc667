/*
 * Converts a data-layer Unit result into a UI result. A Right keeps its value. A Left becomes an
 * error result: NoInternetConnectionError for DataError.NetworkError and GeneralError for any
 * other DataError.
 */
package app.bill.breakdown

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i

object ErrorStateMapper : Function<p.b.a<DataError, Unit>, p.b.a<ErrorType, Unit>> {
    override fun apply(t: p.b.a<DataError, Unit>): p.b.a<ErrorType, Unit> = when (t) {
        is Either.Right -> Either.Right(t.i)
        is Either.Left -> UiModelResults.toErrorResult(
            when (t.i) {
                is DataError.NetworkError -> ErrorType.NoInternetConnectionError
                else -> ErrorType.GeneralError
            }
        )
    }
}
