package app.outage.report

import app.base.unitResult
import com.solretia.weenergies.screens.outages.OutageReportConfirmationOtherElectricProblemFragment

/** The other-electric-problem confirmation's primary button: done, the flow closes (finishState). */
internal class ElectricProblemConfirmAction(private val fragment: OutageReportConfirmationOtherElectricProblemFragment) : () -> Unit {
    override fun invoke() {
        fragment.refreshViewModel.subjects.finishState.onNext(unitResult)
    }
}
