/*
 * Maps a data-layer Unit result to a UI result by the same rule as ErrorStateMapper. A Right
 * passes through, a NetworkError Left becomes NoInternetConnectionError, and any other Left
 * becomes GeneralError.
 */
package app.bill.breakdown

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i

object ResultStateMapper3 : Function<p.b.a<DataError, Unit>, p.b.a<ErrorType, Unit>> {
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
