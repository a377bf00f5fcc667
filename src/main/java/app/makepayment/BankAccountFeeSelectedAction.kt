/*
 * Each call publishes the given payment method's id, wrapped in Either.Right, on the view model's
 * selectedItemIdProcessor.
 */
package app.makepayment

import com.solretia.weenergies.models.PaymentMethod
import arrow.core.Either

class BankAccountFeeSelectedAction(
    private val paymentMethod: PaymentMethod,
    private val viewModel: PaymentMethodSelectionViewModel,
    private val creditDebitCards: List<PaymentMethod>,
    private val convenienceFee: Double
) : () -> Unit {
    override fun invoke() {
        viewModel.selectedItemIdProcessor.onNext(Either.Right(paymentMethod.id))
    }
}
