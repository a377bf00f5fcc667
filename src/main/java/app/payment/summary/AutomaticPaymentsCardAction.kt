/*
 * Handles a tap on the automatic payments card by recording analytics first, then emitting a unit
 * result on the view model's click stream.
 */
package app.payment.summary

import app.base.UiModelResults
import com.solretia.weenergies.screens.paymentoptions.AutomaticPaymentsCardFragment

class AutomaticPaymentsCardAction(private val fragment: AutomaticPaymentsCardFragment) : () -> Unit {
    override fun invoke() {
        fragment.refreshViewModel.also {
            it.analyticsReporter.trackAutomaticPaymentsCardClicked()
            it.events.automaticPaymentsCardClicks.onNext(UiModelResults.unitResult)
        }
    }
}
