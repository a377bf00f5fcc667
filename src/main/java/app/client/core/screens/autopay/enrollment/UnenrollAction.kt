package app.client.core.screens.autopay.enrollment

import com.solretia.weenergies.screens.paymentoptions.autopay.AutopayAccountDetailsFragment

/** The details' unenroll button: asks to confirm leaving autopay. */
class UnenrollAction(private val fragment: AutopayAccountDetailsFragment) : () -> Unit {
    override fun invoke() = fragment.viewModel.unenroll()
}
