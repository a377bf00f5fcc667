package app.autopay.enrollment

import com.solretia.weenergies.screens.paymentoptions.autopay.AutopayEnrollmentConfirmationFragment

/** The schedule button: a payment for the account, on the payment screen. */
class ScheduleSetupAction(private val fragment: AutopayEnrollmentConfirmationFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.schedulePayment()
    }
}
