/*
 * Applies the same error mapping as ResultMapper without the non-empty check: an Either.Right
 * value is wrapped unchanged as a UI success, and an Either.Left becomes NoInternetConnectionError
 * for network errors, otherwise GeneralError.
 */
package app.notifications.preferences

import app.account.domain.DataError
import app.base.ErrorType
import app.base.toErrorResult
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i
import app.base.uiModelSuccess

object ResultUnwrapper : Function<p.b.a<DataError, Any>, p.b.a<ErrorType, Any>> by Function<p.b.a<DataError, Any>, p.b.a<ErrorType, Any>>({
    when (it) {
        is Either.Right -> it.i.uiModelSuccess
        is Either.Left -> (if ((it.i as DataError) is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError).toErrorResult()
    }
})
