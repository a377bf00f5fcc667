/*
 * Maps a data-layer Boolean result to a UI result, as AccountStateMapper does. Success keeps the
 * flag, a network error becomes NoInternetConnectionError, and any other error becomes
 * GeneralError.
 */
package app.account.preferences

import app.account.domain.DataError
import app.base.ErrorType
import app.base.toErrorResult
import app.base.uiModelSuccess
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i

object PrimaryAccountStateMapper : Function<p.b.a<DataError, Boolean>, p.b.a<ErrorType, Boolean>> {

    override fun apply(result: p.b.a<DataError, Boolean>): p.b.a<ErrorType, Boolean> = when (result) {
        is Either.Right -> result.i.uiModelSuccess
        is Either.Left -> when (result.i) {
            is DataError.NetworkError -> ErrorType.NoInternetConnectionError
            else -> ErrorType.GeneralError
        }.toErrorResult()
    }
}
