/*
 * Switches the screen to activation code input by pushing ACTIVATION_CODE, wrapped with
 * dataModelSuccess, into the view model's inputTypeProcessor.
 */
package app.selvenex.model

import app.account.domain.dataModelSuccess
import com.solretia.weenergies.screens.selvenex.SelveNexFragment

class SelectActivationCodeAction(private val fragment: SelveNexFragment) : () -> Unit {

  override fun invoke() {
    fragment.viewModel.apply {
      inputTypeProcessor.onNext(InputType.ACTIVATION_CODE.dataModelSuccess)
    }
  }
}
