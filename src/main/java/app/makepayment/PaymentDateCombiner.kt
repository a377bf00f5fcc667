package app.makepayment

import y.c.a.e_2

/**
 * Pairs the bill's due date with the chosen payment date, which the date screen opens with.
 */
object PaymentDateCombiner : (e_2, PaymentDate) -> Pair<e_2, PaymentDate> {
    override fun invoke(dueDate: e_2, paymentDate: PaymentDate): Pair<e_2, PaymentDate> = Pair(dueDate, paymentDate)
}
