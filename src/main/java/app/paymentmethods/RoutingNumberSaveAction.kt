/*
 * Action that stores the fragment's current input text as the view model's routingNumber. It does
 * this before calling goToPage with BankAccountPage.ROUTING_NUMBER.
 */
package app.paymentmethods

import com.solretia.weenergies.screens.carddetail.RoutingNumberFragment

class RoutingNumberSaveAction(private val fragment: RoutingNumberFragment) : () -> Unit {
    override operator fun invoke() {
        with(fragment.addBankAccountViewModel) {
            routingNumber = fragment.inputView.inputValue.toString()
            goToPage(BankAccountPage.ROUTING_NUMBER)
        }
    }
}
