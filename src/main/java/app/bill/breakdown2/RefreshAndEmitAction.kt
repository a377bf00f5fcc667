package app.bill.breakdown2

import app.base.UnitResult
import com.solretia.weenergies.screens.stormmode.StormModeFragment

class RefreshAndEmitAction(private val fragment: StormModeFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.refreshViewModel
        // The refresh is reported first, then UnitResult goes to actions; both run on every call.
        viewModel.refreshTracker.reportRefresh()
        viewModel.subjects.actions.onNext(UnitResult)
    }
}
