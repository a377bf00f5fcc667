package app.client.core.screens.autopay.enrollment

import com.solretia.weenergies.screens.paymentoptions.autopay.AutopayAccountDetailsFragment

/** The details' update button: choose another bank account for this account's autopay. */
class UpdateBankAccountAction(private val fragment: AutopayAccountDetailsFragment) : () -> Unit {
    override fun invoke() = fragment.viewModel.updateBankAccount()
}
