package app.notifications.preferences

import app.account.domain.DataError
import app.base.ErrorType
import app.base.toErrorResult
import app.base.toSuccess
import io.reactivex.functions.Function

/**
 * Same error mapping as ResultMapper, but the success value passes through unchanged.
 */
object ResultUnwrapper : Function<p.b.a<DataError, Any>, p.b.a<ErrorType, Any>> by Function<p.b.a<DataError, Any>, p.b.a<ErrorType, Any>>({
    when (it) {
        is p.b.a.c -> it.i.toSuccess()
        is p.b.a.b -> (if ((it.i as DataError) is DataError.NoNetwork) ErrorType.NoNetwork else ErrorType.Generic).toErrorResult()
    }
})
