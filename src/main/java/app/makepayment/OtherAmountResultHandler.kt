package app.makepayment

import app.account.domain.DataError

/**
 * A null value and the b case both leave the payment method as it was.
 */
class OtherAmountResultHandler(private val viewModel: MakePaymentViewModel) : Function1<p.b.a<DataError, String?>, Unit> {
    override fun invoke(p1: p.b.a<DataError, String?>) {
        when (p1) {
            is p.b.a.c -> {
                p1.i?.let { viewModel.selectPaymentMethod(it) }
            }
            is p.b.a.b -> { }
        }
    }
}
