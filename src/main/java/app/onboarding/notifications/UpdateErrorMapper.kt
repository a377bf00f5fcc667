/*
 * RxJava Function that converts an update result with a DataError on its Left side into one with
 * an ErrorType for the UI.
 */
package app.onboarding.notifications

import app.base.ErrorType
import app.base.UiModelResults
import app.account.domain.DataError
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i

object UpdateErrorMapper : Function<p.b.a<DataError, Any?>, p.b.a<ErrorType, Any?>> {

    override fun apply(result: p.b.a<DataError, Any?>): p.b.a<ErrorType, Any?> {
        // Right results are rewrapped in a fresh Either.Right. NetworkError becomes
        // NoInternetConnectionError, and all other DataError cases become GeneralError, each via
        // UiModelResults.toErrorResult.
        return when (result) {
            is Either.Right -> Either.Right(result.i)
            is Either.Left -> result.i.run {
                UiModelResults.toErrorResult(when (this) {
                    is DataError.NetworkError -> ErrorType.NoInternetConnectionError
                    else -> ErrorType.GeneralError
                })
            }
        }
    }

}
