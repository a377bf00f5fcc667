/*
 * When invoked, emits the shared unit result on the storm mode dismiss subject.
 */
package app.bill.breakdown2

import app.base.UiModelResults
import com.solretia.weenergies.screens.stormmode.StormModeFragment

class StormModeDismissAction(private val fragment: StormModeFragment) : () -> Unit {

    override fun invoke() {
        fragment.refreshViewModel.subjects.dismissSubject.onNext(UiModelResults.unitResult)
    }
}
