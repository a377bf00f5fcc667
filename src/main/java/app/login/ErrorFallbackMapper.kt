/*
 * Maps any throwable, whatever its type, to a GeneralError result built by
 * UiModelResults.toErrorResult. The throwable itself is discarded.
 */
package app.login

import app.base.ErrorType
import app.base.UiModelResults
import arrow.core.Either as Result
import r.a.d0.Function

object ErrorFallbackMapper : Function<Throwable, Result<ErrorType, Unit>> {
    override fun apply(it: Throwable): Result<ErrorType, Unit> {
        return UiModelResults.toErrorResult(ErrorType.GeneralError)
    }
}
