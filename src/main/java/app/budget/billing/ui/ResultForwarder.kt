/*
 * Forwards each Unit result it receives to the view model's events.resultSubject through onNext.
 */
package app.budget.billing.ui

import app.base.ErrorType
import p.b.a

class ResultForwarder(
    private val viewModel: BudgetBillingViewModel
) : (a<ErrorType, Unit>) -> Unit {
    override fun invoke(result: a<ErrorType, Unit>) {
        viewModel.events.resultSubject.onNext(result)
    }

}
