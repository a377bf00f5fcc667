/*
 * Rx Function that wraps any ContactMethod2 in Either.Right, so it never yields an ErrorType.
 */
package app.servicechoice

import app.base.ErrorType
import io.reactivex.functions.Function
import arrow.core.Either

object ValueWrapMapper : Function<ContactMethod2, p.b.a<ErrorType, ContactMethod2>> {
    override fun apply(value: ContactMethod2): p.b.a<ErrorType, ContactMethod2> = Either.Right(value)
}
