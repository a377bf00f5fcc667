/*
 * Selects paymentSubject from a PaymentSubjects holder, as a function object that callers can pass
 * in place of a lambda.
 */
package app.makepayment

import app.base.ErrorType

object AmountStateGetter : (MakePaymentViewModel.PaymentSubjects) -> y.b.a<p.b.a<ErrorType, LaunchPaymentAmountUiModel>> {

    override fun invoke(s: MakePaymentViewModel.PaymentSubjects): y.b.a<p.b.a<ErrorType, LaunchPaymentAmountUiModel>> = s.paymentSubject
}
