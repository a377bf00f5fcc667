package app.autopay.enrollment

import app.account.domain.DataError
import app.base.uiModelSuccess
import app.makepayment.PaymentAmount
import arrow.core.Either

/** A tap on the amount card: the screen opens the amount chooser on the chosen amount ([AutopayViewModel.ViewEventSubjects.amountEvents]). */
class AutopayAmountHandler(private val viewModel: AutopayViewModel) : (Either<DataError, PaymentAmount?>) -> Unit {
    override fun invoke(result: Either<DataError, PaymentAmount?>) {
        if (result is Either.Right) viewModel.events.amountEvents.onNext((result.b?.amount ?: 0.0).uiModelSuccess)
    }
}
