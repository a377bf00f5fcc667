/*
 * Declining the usage-update step reports a SCHEDULED_USAGE_UPDATE decline to analytics and emits
 * Right(false) on permissionResults, saving no update days.
 */
package app.onboarding.notifications

import com.solretia.weenergies.screens.onboarding.notifications.NotificationOnboardingUsageUpdateFragment
import arrow.core.Either

class UsageUpdateDeclineHandler(
    private val fragment: NotificationOnboardingUsageUpdateFragment
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.apply {
            analyticsReporter.reportDecline(NotificationUpdateType.SCHEDULED_USAGE_UPDATE)
            streams.permissionResults.onNext(Either.Right(false))
        }
    }

}
