/*
 * Pushes each mapped opt-in result into the view model's resultHolder subject, where the
 * confirmation screen reads it through outputs.
 */
package app.billing.alerts

import app.base.ErrorType

class ResultForwarder(private val viewModel: PaymentConfirmViewModel) :
    (p.b.a<ErrorType, Unit>) -> Unit {

    override fun invoke(result: p.b.a<ErrorType, Unit>) {
        viewModel.resultHolder.subject.onNext(result)
    }
}
