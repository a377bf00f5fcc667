/*
 * Switches the screen to SSN/FEIN input by pushing SSN_FEIN, wrapped with dataModelSuccess, into
 * inputTypeProcessor.
 */
package app.selvenex.model

import app.account.domain.dataModelSuccess
import com.solretia.weenergies.screens.selvenex.SelveNexFragment

class SelectSsnFeinAction(private val fragment: SelveNexFragment) : () -> Unit {

  override fun invoke() {
    fragment.viewModel.inputTypeProcessor.onNext(InputType.SSN_FEIN.dataModelSuccess)
  }
}
