package app.makepayment

import app.account.domain.DataError
import app.ui.model.ConvenienceFeeTooltip
import com.solretia.weenergies.models.PaymentMethodType

class PaymentMethodSelectionHandler2(private val viewModel: MakePaymentViewModel) :
    (p.b.a<DataError, PaymentMethodType>) -> Unit {
    override fun invoke(paymentResult: p.b.a<DataError, PaymentMethodType>) {
        // The b case is dropped, so methodSubject receives no update for it.
        when (paymentResult) {
            is p.b.a.c ->
                when {
                    // Only CARD and GOOGLE emit a tooltip; any other method type emits nothing.
                    paymentResult.i == PaymentMethodType.CARD ->
                        viewModel.subjects.methodSubject.onNext(
                            p.b.a.c(
                                ConvenienceFeeTooltip.CREDIT_CARD
                            )
                        )

                    paymentResult.i == PaymentMethodType.GOOGLE ->
                        viewModel.subjects.methodSubject.onNext(
                            p.b.a.c(ConvenienceFeeTooltip.GOOGLE_PAY)
                        )
                }

            is p.b.a.b -> Unit
        }
    }
}
