/*
 * First page of the add-bank-account flow, where two cards pick checking or savings. A click
 * stores the type on the shared view model and calls goToPage(ACCOUNT_TYPE), which then emits on
 * the routing-number subject. onViewCreated fills in the title, the header, and each card's text,
 * icon and accessibility label.
 */
package app.paymentmethods

import android.os.Bundle
import android.view.View
import com.solretia.weenergies.screens.carddetail.BankAccountCardFragment
import com.wecenergygroup.wps.R

class BankAccountTypeFragment : BankAccountCardFragment() {
    override fun onLeftCardClick() {
        runAction {
            addBankAccountViewModel.run {
                bankAccountType = BankAccountType.CHECKING
                // Passing the page just finished makes goToPage open the next one: ordinal 0 plus
                // 1 gives ROUTING_NUMBER.
                goToPage(BankAccountPage.ACCOUNT_TYPE)
            }
        }
    }

    override fun onRightCardClick() {
        runAction {
            addBankAccountViewModel.run {
                bankAccountType = BankAccountType.SAVINGS
                goToPage(BankAccountPage.ACCOUNT_TYPE)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar?.setTitle(R.string.title_add_bank_account)

        headerTextView.setText(R.string.add_bank_account_type_header)

        leftCard.setText(R.string.bank_account_checking)
        // The icon goes in the top slot, so it sits above the text; each 0 leaves that side empty.
        leftCard.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_checking, 0, 0)
        // The description is built from the card's label text, so setText must run first.
        leftCard.contentDescription = getString(R.string.accessibility_button_wrapper, leftCard.text.toString())

        rightCard.setText(R.string.bank_account_saving)
        rightCard.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_savings, 0, 0)
        rightCard.contentDescription = getString(R.string.accessibility_button_wrapper, rightCard.text.toString())
    }
    /**
     * Nothing to release on this page.
     */
    override fun releaseViews() {}

}
