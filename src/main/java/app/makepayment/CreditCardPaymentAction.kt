/*
 * Each call emits ConvenienceFeeTooltip.CREDIT_CARD, wrapped in Either.Right, on the view model's
 * dismissSubject, so that subject's subscribers receive the credit-card tooltip value.
 */
package app.makepayment

import app.ui.model.ConvenienceFeeTooltip
import com.solretia.weenergies.models.PaymentMethod
import arrow.core.Either

class CreditCardPaymentAction(
    private val viewModel: PaymentMethodSelectionViewModel,
    private val creditDebitCards: List<PaymentMethod>,
    private val convenienceFee: Double
) : () -> Unit {
    override fun invoke() {
        viewModel.subjects.dismissSubject.onNext(Either.Right(ConvenienceFeeTooltip.CREDIT_CARD))
    }
}
