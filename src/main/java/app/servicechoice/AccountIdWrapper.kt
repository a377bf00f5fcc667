package app.servicechoice

import app.base.ErrorType
import io.reactivex.functions.Function

/**
 * Always builds p.b.a.c from the id, so no ErrorType value is ever produced here.
 */
object AccountIdWrapper : Function<String, p.b.a<ErrorType, String>> {
    override fun apply(accountId: String): p.b.a<ErrorType, String> = p.b.a.c(accountId)
}
