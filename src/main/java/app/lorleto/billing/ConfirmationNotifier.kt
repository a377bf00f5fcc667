/*
 * Pushes a unit result onto resetRequests of the confirmation fragment's refreshViewModel whenever
 * it is invoked; the view model is looked up at call time.
 */
package app.lorleto.billing

import app.base.UiModelResults
import com.solretia.weenergies.screens.lorleto.LorleToBillingConfirmationFragment

internal class ConfirmationNotifier(
    private val fragment: LorleToBillingConfirmationFragment
) : () -> Unit {

    public override fun invoke() {
        val nextSubject = fragment.refreshViewModel.subjects.resetRequests
        val unitResult = UiModelResults.unitResult
        nextSubject.onNext(unitResult)
    }
}
