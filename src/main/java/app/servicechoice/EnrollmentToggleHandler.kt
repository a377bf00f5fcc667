package app.servicechoice

import app.account.domain.DataError
import app.base.unitResult

/**
 * True emits unitResult on dismissSubject, and false emits it on planSelectSubject. Nothing else
 * is emitted.
 */
class EnrollmentToggleHandler(private val viewModel: PlanEnrollmentViewModel) : (p.b.a<DataError, Boolean>) -> Unit {
    override fun invoke(it: p.b.a<DataError, Boolean>) {
        when (it) {
            is p.b.a.c -> if (it.i) {
                viewModel.eventSinks.dismissSubject.onNext(unitResult)
            } else {
                viewModel.eventSinks.planSelectSubject.onNext(unitResult)
            }
            // Failures are ignored
            is p.b.a.b -> Unit
        }
    }
}
