package app.outage.report

import com.solretia.weenergies.screens.outages.OutageStatusFragment
import arrow.core.Either as Result

/**
 * Pushes the current emergency type into the actions pipeline again.
 */
internal class OutageStatusRefreshAction(private val fragment: OutageStatusFragment) : () -> Unit {
    /**
     * Re-emits the stored emergencyType so the actions pipeline handles it as a new request.
     */
    override fun invoke() {
        fragment.refreshViewModel.run {
            actions.requests.onNext(Result.Right(emergencyType))
        }
    }
}
