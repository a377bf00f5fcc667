/*
 * Pushes each state result, error or success, onto the view model's navigation state processor
 * unchanged.
 */
package app.zennevia

import app.base.ErrorType
import p.b.a

internal class StateForwarder(
    private val viewModel: PaymentArrangementViewModel
) : (a<ErrorType, Unit>) -> Unit {
    override fun invoke(result: a<ErrorType, Unit>) {
        viewModel.navigationSubjects.stateProcessor.onNext(result)
    }
}
