package app.budget.billing.ui

import app.base.UiModelResults
import arrow.core.Either
import com.solretia.weenergies.models.BudgetBillingStatus

/**
 * The info screen's primary button, from whether the account is on budget billing, whether its
 * customer has full access and the budget billing status: a restricted customer is asked to
 * increase access, an account with ineligibility reasons is told them, any other goes on to the
 * calculation. The increase-access request goes out on the events' errorEvents, which the info
 * screen reads as its dialog request.
 */
class CardStateWrapper(
    private val viewModel: BudgetBillingViewModel
) : (Boolean, Boolean, BudgetBillingStatus) -> Unit {
    override fun invoke(isOnBudgetBilling: Boolean, hasFullAccess: Boolean, status: BudgetBillingStatus) {
        val reasons = DisplayMessagesExtractor(status)
        when {
            !isOnBudgetBilling && !hasFullAccess -> viewModel.events.errorEvents.onNext(UiModelResults.unitResult)
            reasons.isNotEmpty() -> IneligibleMessagesConsumer<Unit>(viewModel).accept(Either.Right(reasons))
            else -> viewModel.events.enrollEvents.onNext(UiModelResults.unitResult)
        }
    }
}
