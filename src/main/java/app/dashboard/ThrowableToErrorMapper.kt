package app.dashboard

import app.base.ErrorType
import app.base.UiModelResults
import arrow.core.Either
import io.reactivex.functions.Function

/** A failed sign-out call as a result: a general error. */
object ThrowableToErrorMapper : Function<Throwable, Either<ErrorType, Unit>> {
    override fun apply(t: Throwable): Either<ErrorType, Unit> = UiModelResults.toErrorResult(ErrorType.GeneralError)
}
