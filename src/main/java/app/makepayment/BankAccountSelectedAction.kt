/*
 * Each call emits the given payment method's id as Either.Right on selectedItemIdProcessor, as
 * BankAccountFeeSelectedAction does.
 */
package app.makepayment

import com.solretia.weenergies.models.PaymentMethod
import arrow.core.Either

class BankAccountSelectedAction(
    private val paymentMethod: PaymentMethod,
    private val viewModel: PaymentMethodSelectionViewModel,
    private val bankAccounts: List<PaymentMethod>
) : () -> Unit {
    override fun invoke() {
        viewModel.selectedItemIdProcessor.onNext(Either.Right(paymentMethod.id))
    }
}
