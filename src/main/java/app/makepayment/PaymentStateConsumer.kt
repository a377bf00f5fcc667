/*
 * Forwards each result, holding an e_2 and PaymentDate pair, to the presenter's amountDue subject
 * through submitResult.
 */
package app.makepayment

import app.base.ErrorType
import app.base.submitResult
import io.reactivex.functions.Consumer
import y.c.a.e_2

class PaymentStateConsumer<T>(private val presenter : MakePaymentViewModel) : Consumer<p.b.a<ErrorType, Pair<e_2, PaymentDate>>> {
    override fun accept(result : p.b.a<ErrorType, Pair<e_2, PaymentDate>>) {
        presenter.subjects.amountDue.submitResult(result)
    }
}
