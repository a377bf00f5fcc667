/*
 * Passes every error-typed unit result straight on to the view model's navigation event sink.
 */
package app.servicechoice

import app.base.ErrorType

class ResultForwarder(private val viewModel: PlanEnrollmentViewModel) : (p.b.a<ErrorType, Unit>) -> Unit {
    override fun invoke(result: p.b.a<ErrorType, Unit>) {
        viewModel.eventSinks.navigationEvents.onNext(result)
    }
}
