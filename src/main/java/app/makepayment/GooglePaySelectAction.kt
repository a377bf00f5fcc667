package app.makepayment

import app.ui.model.ConvenienceFeeTooltip
import arrow.core.Either

/** Google Pay's header: explains the convenience fee of a Google Pay payment. */
class GooglePaySelectAction(
    private val viewModel: PaymentMethodSelectionViewModel,
    private val isGooglePayDisplayed: Boolean,
    private val convenienceFee: Double
) : () -> Unit {
    override fun invoke() {
        viewModel.subjects.dismissSubject.onNext(Either.Right(ConvenienceFeeTooltip.GOOGLE_PAY))
    }
}
