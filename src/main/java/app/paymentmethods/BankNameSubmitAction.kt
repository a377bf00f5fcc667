/*
 * Stores the nickname field's text on the shared bank-account view model, then calls
 * goToPage(BANK_NAME). Because that is the last page, this call submits the account.
 */
package app.paymentmethods

import com.solretia.weenergies.screens.carddetail.BankNameFragment

class BankNameSubmitAction(private val fragment: BankNameFragment) : () -> Unit {
    override fun invoke() {
        fragment.addBankAccountViewModel.run {
            bankNickname = fragment.nicknameInputView.inputValue.toString()
            goToPage(BankAccountPage.BANK_NAME)
        }
    }
}
