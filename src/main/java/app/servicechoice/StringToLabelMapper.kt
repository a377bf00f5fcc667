/*
 * Always wraps the given string as resource text inside a successful result and produces no error
 * branch. The companion holds a shared instance.
 */
package app.servicechoice

import app.base.ErrorType
import app.common.ResourceText
import app.common.toResourceText
import io.reactivex.functions.Function
import arrow.core.Either

class StringToLabelMapper : Function<String, p.b.a<ErrorType, ResourceText>> {
    override fun apply(it: String): p.b.a<ErrorType, ResourceText> = Either.Right(it.toResourceText())

    companion object {
        val instance = StringToLabelMapper()
    }
}
