/*
 * Rx Function that wraps any account ID in Either.Right, so it never yields an ErrorType.
 */
package app.servicechoice

import app.base.ErrorType
import io.reactivex.functions.Function
import arrow.core.Either

object AccountIdWrapper : Function<String, p.b.a<ErrorType, String>> {
    override fun apply(accountId: String): p.b.a<ErrorType, String> = Either.Right(accountId)
}
