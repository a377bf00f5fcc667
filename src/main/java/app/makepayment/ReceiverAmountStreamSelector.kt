/*
 * Extension-typed member reference that yields the receiving PaymentSubjects' dialogSubject.
 */
package app.makepayment

import app.base.ErrorType
import p.b.i
import p.b.h

val ReceiverAmountStreamSelector:
        MakePaymentViewModel.PaymentSubjects.() -> y.b.a<p.b.a<ErrorType, e.f.a.b.q.h<e.f.a.b.r.i>>> =
    MakePaymentViewModel.PaymentSubjects::dialogSubject
