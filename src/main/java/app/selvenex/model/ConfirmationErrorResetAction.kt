/*
 * Pushes unitResult into confirmationErrors on the confirmation fragment's view model events.
 */
package app.selvenex.model

import app.base.unitResult
import com.solretia.weenergies.screens.selvenex.SelveNexConfirmationFragment

class ConfirmationErrorResetAction(private val fragment: SelveNexConfirmationFragment) : () -> Unit {
  override fun invoke() {
    fragment.viewModel.events.confirmationErrors.onNext(unitResult)
  }
}
