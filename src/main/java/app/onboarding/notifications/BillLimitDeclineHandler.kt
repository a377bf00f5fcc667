/*
 * Declining the bill-limit step reports a DOLLAR_LIMIT decline to analytics and emits Right(false)
 * on permissionResults, without saving any limit.
 */
package app.onboarding.notifications

import com.solretia.weenergies.screens.onboarding.notifications.NotificationOnboardingBillLimitFragment
import arrow.core.Either

class BillLimitDeclineHandler(
    private val fragment: NotificationOnboardingBillLimitFragment
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.apply {
            analyticsReporter.reportDecline(NotificationUpdateType.DOLLAR_LIMIT)
            streams.permissionResults.onNext(Either.Right(false))
        }
    }

}
