/*
 * Requests a status refresh by pushing UiModelResults.unitResult onto the refreshRelay of the
 * fragment's view model.
 */
package app.outage.report

import app.base.UiModelResults
import com.solretia.weenergies.screens.outages.OutageStatusFragment

class OutageStatusResetAction(private val fragment: OutageStatusFragment) : () -> Unit {
    override fun invoke() {
        fragment.refreshViewModel.actions.refreshRelay.onNext(UiModelResults.unitResult)
    }
}
