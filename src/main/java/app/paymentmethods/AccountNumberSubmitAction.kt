/*
 * Copies the account number field's text onto the shared bank-account view model, then advances
 * the flow past the account-number page.
 */
package app.paymentmethods

import com.solretia.weenergies.screens.carddetail.BankAccountNumberFragment

class AccountNumberSubmitAction(private val fragment: BankAccountNumberFragment) : () -> Unit {
    override fun invoke() = fragment.addBankAccountViewModel.run {
        accountNumber = fragment.numberInputView.inputValue.toString()
        goToPage(BankAccountPage.ACCOUNT_NUMBER)
    }
}
