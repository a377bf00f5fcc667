/*
 * Selector that returns the doneResults stream, carrying either unit results or ErrorType errors,
 * from payment method selection events.
 */
package app.paymentmethods

import app.base.ErrorType
import p.b.a

object ResultFieldAccessor : (PaymentMethodSelectionViewModel.PaymentMethodSelectionEvents)->y.b.a<a<ErrorType, Unit>> {
    override fun invoke(it: PaymentMethodSelectionViewModel.PaymentMethodSelectionEvents): y.b.a<a<ErrorType, Unit>> =
            it.doneResults
}
