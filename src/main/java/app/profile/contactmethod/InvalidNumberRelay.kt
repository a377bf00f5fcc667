package app.profile.contactmethod

import app.base.ErrorType
import app.base.asErrorResult
import app.base.asSuccessResult
import app.common.ResourceText
import com.wecenergygroup.wps.R

class InvalidNumberRelay(
    private val viewModel: ContactMethodViewModel
) : (p.b.a<ErrorType, Unit>) -> Unit {
    override fun invoke(result: p.b.a<ErrorType, Unit>) {
        val model = when (result) {
            is p.b.a.b -> {
                // Every failure, whatever its error value, becomes the invalid-number message.
                when (result.i) {
                    else -> e.f.a.c.a.I0(ResourceText(R.string.inline_error_invalid_number)).asErrorResult()
                }
            }
            is p.b.a.c -> result.i.asSuccessResult()
        }
        // On success the Unit value passes through as a success result.
        viewModel.events.resultEvents.onNext(model)
    }

}
