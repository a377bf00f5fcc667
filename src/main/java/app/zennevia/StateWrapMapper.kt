/*
 * Rx mapping step that hands each ErrorType result to toViewModelResult and returns whatever it
 * produces.
 */
package app.zennevia

import app.base.ErrorType
import app.base.toViewModelResult
import io.reactivex.functions.Function
import p.b.a

internal object StateWrapMapper : Function<a<ErrorType, Unit>, a<ErrorType, Unit>> {
    override fun apply(result: a<ErrorType, Unit>): a<ErrorType, Unit> {
        return toViewModelResult(result)
    }
}
