package app.makepayment

import arrow.core.Either

/** Google Pay's row: chooses Google Pay (its pseudo method id "-35000"), which carries the fee. */
class ConvenienceFeeResetAction(
    private val viewModel: PaymentMethodSelectionViewModel,
    private val isGooglePayDisplayed: Boolean,
    private val convenienceFee: Double
) : () -> Unit {
    override fun invoke() {
        if (isGooglePayDisplayed) viewModel.selectedItemIdProcessor.onNext(Either.Right("-35000"))
    }
}
