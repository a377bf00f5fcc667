package app.notifications.preferences

import app.account.domain.DataError
import app.base.ErrorType
import app.base.toErrorResult
import app.base.toSuccess
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i

/**
 * Same error mapping as ResultMapper, but the success value passes through unchanged.
 */
object ResultUnwrapper : Function<p.b.a<DataError, Any>, p.b.a<ErrorType, Any>> by Function<p.b.a<DataError, Any>, p.b.a<ErrorType, Any>>({
    when (it) {
        is Either.Right -> it.i.toSuccess()
        is Either.Left -> (if ((it.i as DataError) is DataError.NoNetwork) ErrorType.NoNetwork else ErrorType.Generic).toErrorResult()
    }
})
