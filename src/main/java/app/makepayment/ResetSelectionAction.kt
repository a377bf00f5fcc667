/*
 * Each call pushes the shared unitResult value onto the view model's headerSubject, one emission
 * per call.
 */
package app.makepayment

import com.solretia.weenergies.models.PaymentMethod
import app.base.unitResult

class ResetSelectionAction(
    private val viewModel: PaymentMethodSelectionViewModel,
    private val bankAccounts: List<PaymentMethod>,
    private val creditDebitCards: List<PaymentMethod>,
    private val convenienceFee: Double,
    private val isGooglePayLinked: Boolean
) : () -> Unit {
    override fun invoke() {
        viewModel.subjects.headerSubject.onNext(unitResult)
    }
}
