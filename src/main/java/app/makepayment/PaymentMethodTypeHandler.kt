/*
 * Turns a payment method type into a category on events.paymentMethodSelection: CARD emits
 * CREDIT_CARD and GOOGLE emits GOOGLE_PAY.
 */
package app.makepayment

import app.account.domain.DataError
import app.model.PaymentMethodCategory
import com.solretia.weenergies.models.PaymentMethodType
import arrow.core.Either
import p.b.i

class PaymentMethodTypeHandler(private val owner: PaymentAmountViewModel) : Function1<p.b.a<DataError, PaymentMethodType>, Unit> {
    override fun invoke(p1: p.b.a<DataError, PaymentMethodType>) {
        when (p1) {
            is Either.Right -> {
                // Any other type, and any Either.Left, emits nothing, so subscribers see no change
                // of selection.
                when (p1.i) {
                    PaymentMethodType.CARD -> owner.events.paymentMethodSelection.onNext(Either.Right(PaymentMethodCategory.CREDIT_CARD))
                    PaymentMethodType.GOOGLE -> owner.events.paymentMethodSelection.onNext(Either.Right(PaymentMethodCategory.GOOGLE_PAY))
                    else -> { }
                }
            }
            is Either.Left -> { }
        }
    }
}
