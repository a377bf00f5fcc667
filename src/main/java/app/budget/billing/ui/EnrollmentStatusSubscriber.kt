package app.budget.billing.ui

import app.base.UiModelResults
import arrow.core.Either
import com.solretia.weenergies.screens.paymentoptions.budgetbilling.BudgetBillingCalculationFragment
import io.reactivex.rxkotlin.plusAssign

/**
 * The calculation screen's primary button: an enrolled account is asked to confirm leaving budget
 * billing; any other goes on to the terms. A failed status load is shown as an error.
 */
class EnrollmentStatusSubscriber(
    private val fragment: BudgetBillingCalculationFragment
) : () -> Unit {
    override fun invoke() {
        with(fragment.viewModel) {
            disposables += budgetBillingStatus.firstOrError().subscribe { result ->
                when (result) {
                    is Either.Right ->
                        if (result.b.content?.isEnrolled == true) {
                            disposables += accountNameStream().firstOrError()
                                .subscribe(BudgetConfirmationConsumer<Unit>(this))
                        } else {
                            events.retryEvents.onNext(UiModelResults.unitResult)
                        }
                    is Either.Left -> events.retryEvents.onNext(GeneralErrorMapper.apply(result).map { Unit })
                }
            }
        }
    }
}
