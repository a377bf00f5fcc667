/*
 * Routes a successful boolean result to one of two view-model event sinks. True emits a unit
 * result on the general error events, and false emits one on the plan events. Failed results emit
 * nothing.
 */
package app.servicechoice

import app.account.domain.DataError
import app.base.unitResult
import arrow.core.Either
import p.b.i

class EnrollmentToggleHandler(private val viewModel: PlanEnrollmentViewModel) : (p.b.a<DataError, Boolean>) -> Unit {
    override fun invoke(it: p.b.a<DataError, Boolean>) {
        when (it) {
            is Either.Right -> if (it.i) {
                viewModel.eventSinks.generalErrorEvents.onNext(unitResult)
            } else {
                viewModel.eventSinks.planEvents.onNext(unitResult)
            }
            // Failures are ignored
            is Either.Left -> Unit
        }
    }
}
