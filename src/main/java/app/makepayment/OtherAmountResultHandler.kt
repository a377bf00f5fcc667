/*
 * Selects a payment method when the result is Either.Right with a non-null string; a null string
 * or an Either.Left is ignored.
 */
package app.makepayment

import app.account.domain.DataError
import arrow.core.Either
import p.b.i

class OtherAmountResultHandler(private val viewModel: MakePaymentViewModel) : Function1<p.b.a<DataError, String?>, Unit> {
    override fun invoke(p1: p.b.a<DataError, String?>) {
        when (p1) {
            is Either.Right -> {
                p1.i?.let { viewModel.selectPaymentMethod(it) }
            }
            is Either.Left -> { }
        }
    }
}
