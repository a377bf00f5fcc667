/*
 * Zero-argument callback that calls setGeneralEnabled(true) on the fragment's view model each time
 * it is invoked.
 */
package app.onboarding.notifications

import com.solretia.weenergies.screens.onboarding.notifications.NotificationOnboardingGeneralFragment

class GeneralNotificationsOnAction(
    private val fragment: NotificationOnboardingGeneralFragment
) : () -> Unit {
    override fun invoke() = fragment.viewModel.setGeneralEnabled(true)
}
