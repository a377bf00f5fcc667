/*
 * Forwards a nested amount result to the amount subject.
 */
package app.makepayment

import app.base.ErrorType
import arrow.core.Either

class PaymentStateForwarder(
    private val viewModel: PaymentAmountViewModel
) : (Either<ErrorType, Either<ErrorType, Pair<Float, String>>>) -> Unit {
    override fun invoke(result: Either<ErrorType, Either<ErrorType, Pair<Float, String>>>) {
        // Only an outer Right reaches the subject; an outer Left is dropped, while an inner Left
        // is forwarded.
        result.map {
            viewModel.subjects.amountSubject.onNext(it)
        }
    }
}
