/*
 * Maps a data-layer result to a screen-level one. A Right keeps its i payload, and a Left becomes
 * an ErrorType error result through toErrorResult.
 */
package app.onboarding.notifications

import app.account.domain.DataError
import app.base.ErrorType
import app.base.toErrorResult
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i

object AccountResultMapper : Function<p.b.a<DataError, Any>, p.b.a<ErrorType, Any>> {
    override fun apply(it: p.b.a<DataError, Any>): p.b.a<ErrorType, Any> = when (it) {
        is Either.Right -> Either.Right(it.i)
        is Either.Left -> {
            // Only NetworkError maps to the no-connection type; every other DataError becomes
            // GeneralError.
            val error = if (it.i is DataError.NetworkError) {
                ErrorType.NoInternetConnectionError
            } else {
                ErrorType.GeneralError
            }.toErrorResult()

            error
        }
    }
}
