/*
 * Reload callback that pushes a unit result into the activity's pageState actions; viewModel is
 * read only when the callback runs.
 */
package app.paymentmethods.viewmodel

import app.base.UiModelResults
import com.solretia.weenergies.screens.viewpaymentmethod.ViewPaymentMethodsActivity

class ReloadPaymentMethodsAction(private val activity: ViewPaymentMethodsActivity) : () -> Unit {
    override fun invoke(): Unit = activity.viewModel.pageState.actions.onNext(UiModelResults.unitResult)
}
