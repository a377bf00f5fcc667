/*
 * Wraps a URL string as ResourceText inside a Right value. The Nothing left type means it never
 * produces a Left.
 */
package app.servicechoice

import app.common.ResourceText
import app.common.toResourceText
import io.reactivex.functions.Function
import arrow.core.Either

object TermsUrlMapper : Function<String, Either<Nothing, ResourceText>> {
    override fun apply(input: String): Either<Nothing, ResourceText> {
        val url = input.toResourceText()
        return Either.Right(url)
    }
}
