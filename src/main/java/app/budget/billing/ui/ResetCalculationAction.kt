package app.budget.billing.ui

import app.base.UiModelResults
import com.solretia.weenergies.screens.paymentoptions.budgetbilling.BudgetBillingCalculationFragment
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * The calculation screen's tooltip: asks the screen, through the view model's unenroll events, to
 * explain how the amount is worked out.
 */
class ResetCalculationAction(
    private val fragment: BudgetBillingCalculationFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.events.unenrollEvents.onNext(UiModelResults.unitResult)
    }

    companion object {
        /** The request as a stream that makes it afresh for each subscriber. */
        fun <T> fromSingle(request: () -> Single<T>): Flowable<T> =
            Flowable.defer { request().toFlowable() }
    }
}
