/*
 * Pushes unitResult into submitErrors on the SelveNexFragment view model's events.
 */
package app.selvenex.model

import app.base.unitResult
import com.solretia.weenergies.screens.selvenex.SelveNexFragment

class FragmentErrorResetAction(private val fragment: SelveNexFragment) : () -> Unit {

  override fun invoke() {
    fragment.viewModel.events.submitErrors.onNext(unitResult)
  }
}
