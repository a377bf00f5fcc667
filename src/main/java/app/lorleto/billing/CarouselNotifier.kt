/*
 * Pushes a unit result onto resetRequests of the carousel fragment's refreshViewModel each time it
 * is invoked; the view model is read at call time, not at construction.
 */
package app.lorleto.billing

import app.base.UiModelResults
import com.solretia.weenergies.screens.lorleto.LorleToBillingInfoCarouselFragment

internal class CarouselNotifier(
    private val fragment: LorleToBillingInfoCarouselFragment
) : () -> Unit {

    public override fun invoke() {
        val nextSubject = fragment.refreshViewModel.subjects.resetRequests
        val unitResult = UiModelResults.unitResult
        nextSubject.onNext(unitResult)
    }
}
