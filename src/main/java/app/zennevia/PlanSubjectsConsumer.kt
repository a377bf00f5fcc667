package app.zennevia

import arrow.core.Either
import com.solretia.weenergies.models.DefaultPayArrangement

/** The plan tapped becomes the choice: its installment amount and its number of installments. */
internal class PlanSubjectsConsumer(private val viewModel: PaymentArrangementViewModel) :
    (List<DefaultPayArrangement>) -> Unit {
    override fun invoke(plans: List<DefaultPayArrangement>) {
        val plan = plans.first()
        viewModel.minPercentProcessor.onNext(Either.Right(plan.amount))
        viewModel.installmentCountProcessor.onNext(Either.Right(plan.count))
    }
}
