/*
 * When run, resets the loading state of the fragment's refresh view model.
 */
package app.outage.report

import com.solretia.weenergies.screens.outages.OutageReportCheckFusesBreakersFragment

class CheckFusesBreakersAction(private val fragment:OutageReportCheckFusesBreakersFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.refreshViewModel.resetLoadingState()
    }
}
