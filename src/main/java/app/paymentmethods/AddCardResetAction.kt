/*
 * Zero-argument action that pushes unitResult into the fragment view model's accountTypeSubject,
 * so that subject's subscribers receive a signal.
 */
package app.paymentmethods

import app.base.unitResult
import com.solretia.weenergies.screens.carddetail.AddPaymentMethodFragment

class AddCardResetAction(private val fragment: AddPaymentMethodFragment) : () -> Unit {
    override operator fun invoke() {
        fragment.refreshViewModel
                .events
                .accountTypeSubject
                .onNext(unitResult)
    }
}
