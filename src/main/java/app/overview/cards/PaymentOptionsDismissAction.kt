package app.overview.cards

import app.base.unitSuccess
import com.solretia.weenergies.screens.overview.OverviewPaymentOptionsDialogFragment

internal class PaymentOptionsDismissAction(private val fragment: OverviewPaymentOptionsDialogFragment) : () -> Unit {
    override fun invoke() {

        val viewModel = fragment.fragmentViewModel

        // Trigger success state
        viewModel.relays.dismissRelay.onNext(unitSuccess)

        // Ordered after the relay update, so the success value is already sent when the dialog
        // closes.
        viewModel.navigator.dismiss()
    }
}
