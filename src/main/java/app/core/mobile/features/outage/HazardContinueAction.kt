package app.core.mobile.features.outage

import app.outage.report.LightingLevel
import arrow.core.Either
import com.solretia.weenergies.screens.outages.OutageReportHazardFragment

/**
 * The hazard step's continue, the last step of an all-lights-out report: the report goes out with
 * the answers, hazards and photos, and the confirmation follows.
 */
class HazardContinueAction(private val fragment: OutageReportHazardFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.submitReport(LightingLevel.ALL_LIGHTS)
        viewModel.subjects.confirmationState.onNext(Either.Right(LightingLevel.ALL_LIGHTS))
    }
}
