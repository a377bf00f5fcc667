package app.client.core.screens.autopay.enrollment

import com.solretia.weenergies.screens.paymentoptions.autopay.AutopayEnrollmentSecondaryConfirmationFragment

/** The confirmation's schedule button: a payment for the account now, on the payment screen. */
class SecondaryButtonAction(private val fragment: AutopayEnrollmentSecondaryConfirmationFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.schedulePayment()
    }
}
