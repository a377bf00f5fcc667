/*
 * Extension-typed member reference that yields the receiving PaymentSubjects' cancelSubject.
 */
package app.makepayment

import app.base.ErrorType

val ReceiverProgressSelector: MakePaymentViewModel.PaymentSubjects.() -> y.b.a<p.b.a<ErrorType, Unit>> =
    MakePaymentViewModel.PaymentSubjects::cancelSubject
