/*
 * Turns the result of a phone add request into a UI model and publishes it on the
 * ContactMethodViewModel's resultEvents. Any Either.Left becomes the invalid-number inline error,
 * and an Either.Right becomes a success model built from its value.
 */
package app.profile.contactmethod

import app.base.ErrorType
import app.common.ResourceText
import com.wecenergygroup.wps.R
import arrow.core.Either
import p.b.i
import app.base.toErrorResult
import app.base.uiModelSuccess

class InvalidNumberRelay(
    private val viewModel: ContactMethodViewModel
) : (p.b.a<ErrorType, Unit>) -> Unit {
    override fun invoke(result: p.b.a<ErrorType, Unit>) {
        val model = when (result) {
            is Either.Left -> {
                // This when has only an else branch, so every error value produces the same
                // invalid-number message.
                when (result.i) {
                    else -> e.f.a.c.a.I0(ResourceText(R.string.inline_error_invalid_number)).toErrorResult()
                }
            }
            is Either.Right -> result.i.uiModelSuccess
        }
        viewModel.events.resultEvents.onNext(model)
    }

}
