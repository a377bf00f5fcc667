package app.budget.billing.ui

import app.base.ErrorType
import arrow.core.Either

/** Hands the enrollment's outcome to the screen, which shows the confirmation or the error. */
class StatusConsumer(
    private val viewModel: BudgetBillingViewModel
) : (Either<ErrorType, Unit>) -> Unit {
    override fun invoke(result: Either<ErrorType, Unit>) {
        viewModel.events.backEvents.onNext(result)
    }
}
