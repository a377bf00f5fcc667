package app.autopay.enrollment

import app.base.ErrorType
import arrow.core.Either

/**
 * The enrollment's answer: once enrolled, the flow goes on to its confirmation (submitAutopay); a
 * refusal goes to the screen as the confirmation's error.
 */
class OutageType(private val viewModel: AutopayViewModel) : (Either<ErrorType, Unit>) -> Unit {
    override fun invoke(result: Either<ErrorType, Unit>) {
        when (result) {
            is Either.Right -> viewModel.submitAutopay()
            is Either.Left -> viewModel.events.confirmEvents.onNext(result)
        }
    }
}
