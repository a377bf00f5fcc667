/*
 * When invoked, records a refresh with the refresh view model's refreshTracker and then pushes
 * unitResult onto its actions subject, in that order.
 */
package app.bill.breakdown2

import com.solretia.weenergies.screens.stormmode.StormModeFragment
import app.base.unitResult

class RefreshAndEmitAction(private val fragment: StormModeFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.refreshViewModel
        viewModel.refreshTracker.reportRefresh()
        viewModel.subjects.actions.onNext(unitResult)
    }
}
