/*
 * Passes each result it receives straight onto the view model's clickSubjects.errorSubject, with
 * no mapping or filtering.
 */
package app.paymentmethods.viewmodel

import app.base.ErrorType
import p.b.i
import p.b.h

class ResultForwarder(private val viewModel: PaymentMethodsViewModel) : (p.b.a<ErrorType, e.f.a.b.q.h<e.f.a.b.r.i>>) -> Unit {
    override fun invoke(result: p.b.a<ErrorType, e.f.a.b.q.h<e.f.a.b.r.i>>) {
        viewModel.clickSubjects.errorSubject.onNext(result)
    }
}
