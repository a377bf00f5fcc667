/*
 * A no-argument action that, when run, calls handleAction on the fragment's refresh view model.
 */
package app.autopay.enrollment

import com.solretia.weenergies.screens.paymentoptions.autopay.AutopayEnrollmentAccountFragment

class ClearAutopayAction(private val fragment: AutopayEnrollmentAccountFragment) : () -> Unit {
    override fun invoke() {
        fragment.refreshViewModel.handleAction()
    }
}
