/*
 * Returns the selectedCardResults stream of the given payment-method selection events, whose
 * values carry a String.
 */
package app.paymentmethods

import app.base.ErrorType
import y.b.a

object NicknameResultSelector : (PaymentMethodSelectionViewModel.PaymentMethodSelectionEvents) -> a<p.b.a<ErrorType, String>> {
    override operator fun invoke(events: PaymentMethodSelectionViewModel.PaymentMethodSelectionEvents) = events.selectedCardResults
}
