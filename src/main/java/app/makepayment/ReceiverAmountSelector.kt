/*
 * Extension-typed member reference that yields the receiving PaymentSubjects' headerSubject.
 */
package app.makepayment

import app.base.ErrorType

val ReceiverAmountSelector: MakePaymentViewModel.PaymentSubjects.() -> y.b.a<p.b.a<ErrorType, PaymentParameters>> =
    MakePaymentViewModel.PaymentSubjects::headerSubject
