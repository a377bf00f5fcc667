/*
 * Returns the createdResults stream of the given payment-method selection events, whose values
 * carry Unit.
 */
package app.paymentmethods

import app.base.ErrorType
import y.b.a

object BankResultSelector : (PaymentMethodSelectionViewModel.PaymentMethodSelectionEvents) -> a<p.b.a<ErrorType, Unit>> {
    override operator fun invoke(events: PaymentMethodSelectionViewModel.PaymentMethodSelectionEvents) = events.createdResults
}
