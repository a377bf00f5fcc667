package app.core.mobile.features.outage

import app.base.unitResult
import com.solretia.weenergies.screens.outages.OutageReportHazardFragment

/** The hazard step's cancel: leaves the step as the back button does (errorState). */
class HazardCancelAction(private val fragment: OutageReportHazardFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.subjects.errorState.onNext(unitResult)
    }
}
