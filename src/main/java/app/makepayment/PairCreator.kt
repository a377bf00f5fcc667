/*
 * Pairs an e_2 value with a PaymentDate, keeping argument order, as a two-argument function.
 */
package app.makepayment

import y.c.a.e_2

object PairCreator :
    Function2<e_2, PaymentDate, Pair<e_2, PaymentDate>> {

    override fun invoke(
        t1: e_2,
        t2: PaymentDate
    ): Pair<e_2, PaymentDate> {
        return Pair(t1, t2)
    }
}
