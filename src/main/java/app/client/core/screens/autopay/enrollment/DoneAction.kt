package app.client.core.screens.autopay.enrollment

import com.solretia.weenergies.screens.paymentoptions.autopay.AutopayEnrollmentSecondaryConfirmationFragment

/** Done on the confirmation: the enrollment flow closes. */
class DoneAction(private val fragment: AutopayEnrollmentSecondaryConfirmationFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.navigateBack()
    }
}
