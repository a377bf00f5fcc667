/*
 * Converts a position result into a span result and maps its error to a screen error.
 */
package app.dashboard.mapping

import app.account.domain.DataError
import app.base.ErrorType
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i
import p.b.d
import app.base.toErrorResult

object SpanResultMapper : Function<p.b.a<DataError, Int>, p.b.a<ErrorType, Int>> {
    override fun apply(it: p.b.a<DataError, Int>): p.b.a<ErrorType, Int> =
            when (val spans = it.d(SpanForPosition)) {
                is Either.Right -> Either.Right(spans.i)
                is Either.Left -> when (spans.i) {
                    is DataError.NetworkError -> ErrorType.NoInternetConnectionError
                    else -> ErrorType.GeneralError
                }.toErrorResult()
            }
}
