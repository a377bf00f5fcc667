package app.makepayment

import app.base.ErrorType
import io.reactivex.functions.Consumer
import y.c.a.e_2

/**
 * Hands the due date and the chosen payment date, or the error, to subjects.dateSubject, which
 * opens the date screen.
 */
class PaymentDateResultConsumer(private val viewModel: MakePaymentViewModel) : Consumer<p.b.a<ErrorType, Pair<e_2, PaymentDate>>> {
    override fun accept(result: p.b.a<ErrorType, Pair<e_2, PaymentDate>>) {
        viewModel.subjects.dateSubject.onNext(result)
    }
}
