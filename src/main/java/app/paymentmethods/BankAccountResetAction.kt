/*
 * Zero-argument action that pushes unitResult into the fragment view model's routingNumberSubject,
 * so that subject's subscribers receive a signal.
 */
package app.paymentmethods

import app.base.unitResult
import com.solretia.weenergies.screens.carddetail.AddPaymentMethodFragment

class BankAccountResetAction(private val fragment: AddPaymentMethodFragment) : () -> Unit {
    override operator fun invoke() {
        fragment.refreshViewModel
                .events
                .routingNumberSubject
                .onNext(unitResult)
    }
}
