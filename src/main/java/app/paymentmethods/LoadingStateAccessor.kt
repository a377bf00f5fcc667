/*
 * Selector that returns the paymentSheetResults stream from payment method selection events. Each
 * element is either an ErrorType or a successful e.f.a.b.q.h value.
 */
package app.paymentmethods

import app.base.ErrorType
import p.b.a
import p.b.i
import p.b.h

object LoadingStateAccessor : (PaymentMethodSelectionViewModel.PaymentMethodSelectionEvents)->y.b.a<a<ErrorType, e.f.a.b.q.h<e.f.a.b.r.i>>> {
    override fun invoke(it: PaymentMethodSelectionViewModel.PaymentMethodSelectionEvents): y.b.a<a<ErrorType, e.f.a.b.q.h<e.f.a.b.r.i>>> =
            it.paymentSheetResults
}
