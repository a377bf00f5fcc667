/*
 * Selects dateSubject, which carries a Pair of a y.c.a.e_2 value and a PaymentDate, from a
 * PaymentSubjects holder.
 */
package app.makepayment

import app.base.ErrorType

object DateAmountStateGetter : (MakePaymentViewModel.PaymentSubjects) -> y.b.a<p.b.a<ErrorType, Pair<y.c.a.e_2, PaymentDate>>> {

    override fun invoke(s: MakePaymentViewModel.PaymentSubjects): y.b.a<p.b.a<ErrorType, Pair<y.c.a.e_2, PaymentDate>>> = s.dateSubject
}
