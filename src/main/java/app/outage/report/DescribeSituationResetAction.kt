package app.outage.report

import com.solretia.weenergies.screens.outages.OutageReportDescribeSituationFragment

/**
 * The describe-situation step's toolbar cancel: like the other steps' cancel, it only resets the
 * loading state.
 */
internal class DescribeSituationResetAction(private val fragment: OutageReportDescribeSituationFragment) : () -> Unit {
    override fun invoke() {
        fragment.refreshViewModel.resetLoadingState()
    }
}
