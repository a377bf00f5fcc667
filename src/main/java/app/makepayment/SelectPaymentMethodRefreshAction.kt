/*
 * Serves as a no-argument callback that asks the activity's viewModel3 to refresh.
 */
package app.makepayment

import com.solretia.weenergies.screens.makepayment.SelectPaymentMethodActivity

class SelectPaymentMethodRefreshAction(private val activity : SelectPaymentMethodActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel3.refresh()
    }
}
