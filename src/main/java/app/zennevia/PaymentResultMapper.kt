/*
 * Maps a unit outcome through UnitResultMapper and keeps a Right value as it is. A NetworkError
 * becomes NoInternetConnectionError and any other DataError becomes GeneralError, wrapped by
 * UiModelResults.toErrorResult.
 */
package app.zennevia

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i
import p.b.d

object PaymentResultMapper :
    Function<p.b.a<DataError, Unit>, p.b.a<ErrorType, Unit>> {
    override fun apply(t: p.b.a<DataError, Unit>): p.b.a<ErrorType, Unit> =
        when (val mapped = t.d(UnitResultMapper)) {
            is Either.Right -> Either.Right(mapped.i)
            is Either.Left -> {
                val errorType = if (mapped.i is DataError.NetworkError) {
                    ErrorType.NoInternetConnectionError
                } else {
                    ErrorType.GeneralError
                }

                UiModelResults.toErrorResult(errorType)
            }
        }
}
