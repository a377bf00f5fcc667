/*
 * Handles a dismiss tap: it first publishes a unit result on the view model's dismiss relay and
 * then closes the dialog through its navigator.
 */
package app.overview.cards

import com.solretia.weenergies.screens.overview.OverviewPaymentOptionsDialogFragment
import app.base.unitResult

internal class PaymentOptionsDismissAction(private val fragment: OverviewPaymentOptionsDialogFragment) : () -> Unit {
    override fun invoke() {

        val viewModel = fragment.fragmentViewModel

        // Trigger success state
        viewModel.relays.dismissRelay.onNext(unitResult)

        viewModel.navigator.dismiss()
    }
}
