/*
 * Maps every Throwable, whatever its kind, to a Left holding ErrorType.GeneralError.
 */
package app.auth

import app.base.ErrorType
import app.base.uiModelError
import io.reactivex.functions.Function

internal object AuthErrorMapper : Function<Throwable, p.b.a<ErrorType, Unit>> {
    override fun apply(it: Throwable) = ErrorType.GeneralError.uiModelError<Unit>()
}
