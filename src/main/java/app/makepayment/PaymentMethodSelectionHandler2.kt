/*
 * Turns a payment-method-type result into a convenience-fee tooltip on the view model's
 * methodSubject. CARD emits CREDIT_CARD and GOOGLE emits GOOGLE_PAY, both wrapped in Either.Right.
 */
package app.makepayment

import app.account.domain.DataError
import app.ui.model.ConvenienceFeeTooltip
import com.solretia.weenergies.models.PaymentMethodType
import arrow.core.Either
import p.b.i

class PaymentMethodSelectionHandler2(private val viewModel: MakePaymentViewModel) :
    (p.b.a<DataError, PaymentMethodType?>) -> Unit {
    override fun invoke(paymentResult: p.b.a<DataError, PaymentMethodType?>) {
        // Any other type, a null type or an Either.Left result emits nothing, and the error is
        // dropped without being shown.
        when (paymentResult) {
            is Either.Right ->
                when {
                    paymentResult.i == PaymentMethodType.CARD ->
                        viewModel.subjects.methodSubject.onNext(
                            Either.Right(
                                ConvenienceFeeTooltip.CREDIT_CARD
                            )
                        )

                    paymentResult.i == PaymentMethodType.GOOGLE ->
                        viewModel.subjects.methodSubject.onNext(
                            Either.Right(ConvenienceFeeTooltip.GOOGLE_PAY)
                        )
                }

            is Either.Left -> Unit
        }
    }
}
