package app.outage.report

import app.base.unitResult
import com.solretia.weenergies.screens.outages.OutageReportConfirmationOtherElectricProblemFragment

/** The other-electric-problem confirmation's secondary button: leaves the screen as the back button does (errorState). */
internal class ElectricProblemCancelAction(private val fragment: OutageReportConfirmationOtherElectricProblemFragment) : () -> Unit {
    override fun invoke() {
        fragment.refreshViewModel.subjects.errorState.onNext(unitResult)
    }
}
