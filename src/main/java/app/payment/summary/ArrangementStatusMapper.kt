/*
 * Converts a value-less data result into a UI result: success stays a Unit right, and errors
 * become NoInternetConnectionError for network failures or GeneralError for anything else.
 */
package app.payment.summary

import app.base.ErrorType
import app.base.UiModelResults
import app.account.domain.DataError
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i

internal object ArrangementStatusMapper : Function<p.b.a<DataError, Unit>, p.b.a<ErrorType, Unit>> {
    override fun apply(result: p.b.a<DataError, Unit>): p.b.a<ErrorType, Unit> = when (result) {
        is Either.Right -> Either.Right(result.i)
        is Either.Left -> UiModelResults.toErrorResult(
            when (result.i) {
                is DataError.NetworkError -> ErrorType.NoInternetConnectionError
                else -> ErrorType.GeneralError
            }
        )
    }
}
