/*
 * Routes a payment message result: a Right submits the payment with its string, and a Left is
 * converted by toUiResult and sent to headerSubject.
 */
package app.makepayment

import app.account.domain.DataError
import arrow.core.Either
import p.b.i

class PaymentMessageHandler(private val viewModel: MakePaymentViewModel) : (p.b.a<DataError, String>) -> Unit {

    override fun invoke(result: p.b.a<DataError, String>) {
        when (result) {
            is Either.Right -> {
                viewModel.submitPayment(result.i)
            }
            is Either.Left -> viewModel.subjects.headerSubject.onNext(viewModel.toUiResult(result))
        }
    }
}
