package app.outage.report

import com.solretia.weenergies.screens.outages.OutageReportHearSomethingFragment

/**
 * Lambda to reset the loading state of the heard something screen.
 */
internal class HearSomethingRetryAction(private val fragment: OutageReportHearSomethingFragment) : () -> Unit {

    /**
     * Only clears the loading state. It does not resubmit the selection.
     */
    override fun invoke() {
        fragment.refreshViewModel.resetLoadingState()
    }
}
