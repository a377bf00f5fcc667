/*
 * On submit, clears error state, reads both fields as strings and reports the tap, then sends the
 * current input type through SubmitRequestMapper, SubmitResultMapper and bindSpinner to
 * SubmitResultHandler.
 */
package app.selvenex.model

import app.api.bindSpinner
import com.solretia.weenergies.screens.selvenex.SelveNexFragment
import io.reactivex.rxkotlin.subscribeBy

class SubmitSelveNexAction(private val fragment: SelveNexFragment) : () -> Unit {

  override fun invoke() {
    fragment.clearErrorState()

    val ssnValue: String = fragment.ssnValue.inputValue.toString()
    val activationValue: String = fragment.activationValue.inputValue.toString()

    fragment.viewModel.apply {
      analyticsReporter.tapSelveNexLink(originLocation)
      // firstOrError takes only the value held now, so each tap makes one request.
      disposables.add(inputTypeProcessor.firstOrError()
          .map(SubmitRequestMapper(this, ssnValue, activationValue))
          .flatMap(SubmitResultMapper(this))
          .bindSpinner(loadingSpinnerViewModel)
          .subscribeBy(onSuccess = SubmitResultHandler(this)))
    }

  }
}
