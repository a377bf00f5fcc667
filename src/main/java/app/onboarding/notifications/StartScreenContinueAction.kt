package app.onboarding.notifications

import app.base.unitUiModelSuccess
import com.solretia.weenergies.screens.onboarding.notifications.NotificationOnboardingStartFragment

class StartScreenContinueAction(
    private val fragment: NotificationOnboardingStartFragment
) : () -> Unit {
    override fun invoke() {
        fragment.refreshViewModel
            .apply {
                // With storm mode on, the storm-mode screen is shown instead of the next screen
                // and hasSkippedStormModeOnboarding is set.
                if (remoteConfig.isStormModeEnabled()) {
                    state.showStormModeScreen.onNext(unitUiModelSuccess)
                    userSettings.hasSkippedStormModeOnboarding = true
                } else {
                    state.showNextScreen.onNext(unitUiModelSuccess)
                }
            }
    }
}
