package app.outage.report

import app.base.unitResult
import com.solretia.weenergies.screens.outages.OutageReportConfirmationFragment

/** The confirmation's done button: the report is over, the flow closes (finishState). */
internal class OutageConfirmationCloseAction(private val fragment: OutageReportConfirmationFragment) : () -> Unit {
    override fun invoke() {
        fragment.refreshViewModel.subjects.finishState.onNext(unitResult)
    }
}
