/*
 * A callback that pushes each result it receives, unchanged, onto the view model's
 * paymentSheetResults stream.
 */
package app.paymentmethods

import app.base.ErrorType
import p.b.a
import p.b.i
import p.b.h

class PaymentSheetResultForwarder(
    private val viewModel: PaymentMethodSelectionViewModel,
) : (a<ErrorType, e.f.a.b.q.h<e.f.a.b.r.i>>) -> Unit {
    override fun invoke(it: a<ErrorType, e.f.a.b.q.h<e.f.a.b.r.i>>) {
        viewModel.events.paymentSheetResults.onNext(it)
    }
}
