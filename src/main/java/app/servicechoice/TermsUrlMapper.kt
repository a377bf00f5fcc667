package app.servicechoice

import app.common.ResourceText
import app.util.ext.toResourceText
import io.reactivex.functions.Function

/**
 * Wraps any input string as p.b.a.c; there is no failure path.
 */
object TermsUrlMapper : Function<String, p.b.a.c<ResourceText>> {
    override fun apply(input: String): p.b.a.c<ResourceText> {
        val url = input.toResourceText()
        return p.b.a.c(url)
    }
}
