/*
 * Pushes each validation result, success or error, onto the view model's events.validationResult.
 */
package app.selvenex.model

import app.base.ErrorType

class ResultForwarder(private val viewModel: SelveNexViewModel): Function1<p.b.a<ErrorType, Unit>,Unit > {
    override fun invoke(response: p.b.a<ErrorType, Unit>) {
        viewModel.events.validationResult.onNext(response)
    }
}
