/*
 * Calls observePaymentStatus on the details fragment's refresh view model each time it is invoked.
 */
package app.autopay.enrollment

import com.solretia.weenergies.screens.paymentoptions.autopay.AutopayAccountDetailsFragment

class AutopayAccountRefreshAction(
    private val fragment: AutopayAccountDetailsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.refreshViewModel.observePaymentStatus()
    }

}
