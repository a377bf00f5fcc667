package app.makepayment

import app.account.domain.DataError

class PaymentMessageHandler(private val viewModel: MakePaymentViewModel) : (p.b.a<DataError, String>) -> Unit {

    override fun invoke(result: p.b.a<DataError, String>) {
        when (result) {
            is p.b.a.c -> {
                // Only a p.b.a.c result submits, passing its String payload on.
                viewModel.submitPayment(result.i)
            }
            is p.b.a.b -> {
            }
        }
    }
}
