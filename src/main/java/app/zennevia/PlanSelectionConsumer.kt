/*
 * Chooses the amount that seeds the installment calculation from the selected plan count, the
 * default plans and the down payment. The chosen amount is emitted on minimumPercent before
 * calculateInstallments runs with it.
 */
package app.zennevia

import app.account.domain.DataError
import app.base.UiModelResults
import com.solretia.weenergies.models.DefaultPayArrangement
import p.b.a
import arrow.core.Either
import p.b.i

internal class PlanSelectionConsumer(
    private val presenter: PaymentArrangementViewModel
) : Function1<a<DataError, Triple<Int, List<DefaultPayArrangement>, Double>>, Unit> {

    override fun invoke(result: a<DataError, Triple<Int, List<DefaultPayArrangement>,
            Double>>) {

        if (result is Either.Right) {
            result.i.let { (selectedCount, defaultPlans, downPayment) ->

                val selectedPlan = defaultPlans.firstOrNull { it.count == selectedCount }

                // The first default plan whose count equals selectedCount wins. With no match, a
                // positive down payment beats the first plan. For example, count 6, plans with
                // counts 3 and 12 and a down payment of 0 pick the count-3 plan's amount.
                if (null == selectedPlan) {
                    if (downPayment > 0) {
                        presenter.minimumPercent.onNext(Either.Right(downPayment))
                        presenter.calculateInstallments(downPayment)
                    } else {
                        // No matching plan and no down payment: fall back to the first default plan.
                        defaultPlans.getOrNull(0)?.let { plan ->
                            presenter.minimumPercent.onNext(Either.Right(plan.amount))
                            presenter.calculateInstallments(plan.amount)
                        }
                    }
                } else {
                    presenter.minimumPercent.onNext(Either.Right(selectedPlan.amount))
                    presenter.calculateInstallments(selectedPlan.amount)
                }
            }
        }

        // Validation is emitted even for a Left result, or for an empty plan list where no amount
        // was chosen.
        presenter.navigationSubjects.validation.onNext(UiModelResults.unitResult)
    }
}
