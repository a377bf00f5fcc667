/*
 * Reports an enrollment change for a successful account result, recording the contract type code,
 * the new state and SETTINGS as the screen source; any other result is ignored. For a primary
 * account it also sets the LORLETO status user property.
 */
package app.lorleto.billing

import app.account.domain.DataError
import app.analytics.LorleToStatus
import app.analytics.ScreenSource
import com.solretia.weenergies.models.Account
import arrow.core.Either
import p.b.i

internal class EnrollmentAnalyticsHandler(
    private val viewModel: BillingViewModel,
    private val isEnabled: Boolean
) : (p.b.a<DataError, Account>) -> Unit {

    public override fun invoke(it: p.b.a<DataError, Account>) {
        if (it !is Either.Right) {
            return
        }
        val v = it.i
        viewModel.analyticsReporter.trackLorleToEnrollment(v.contractTypeCode, isEnabled, ScreenSource.SETTINGS)
        if (v.isPrimary) {
            // Example: isEnabled true on a primary account sets PAPER_FREE_USER; false sets
            // PAPER_FREE_ELIGIBLE.
            val status = if (isEnabled) {
                LorleToStatus.PAPER_FREE_USER
            } else {
                LorleToStatus.PAPER_FREE_ELIGIBLE
            }
            viewModel.analyticsReporter.setUserProperties(lorleToStatus = status)
        }
    }
}
