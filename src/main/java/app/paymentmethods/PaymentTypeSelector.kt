/*
 * Returns the typeResults stream of the given selection events, whose values carry a
 * PaymentMethodType2.
 */
package app.paymentmethods

import app.base.ErrorType
import y.b.a

object PaymentTypeSelector : (PaymentMethodSelectionViewModel.PaymentMethodSelectionEvents) -> a<p.b.a<ErrorType, PaymentMethodType2>> {
    override operator fun invoke(events: PaymentMethodSelectionViewModel.PaymentMethodSelectionEvents) = events.typeResults
}
