/*
 * Continue callback for the start screen. When remote config has storm mode enabled, it emits on
 * showStormModeScreen and sets hasSkippedStormModeOnboarding to true; otherwise it emits on
 * showNextScreen. Only one of the two screen streams fires on each call.
 */
package app.onboarding.notifications

import com.solretia.weenergies.screens.onboarding.notifications.NotificationOnboardingStartFragment
import app.base.unitResult

class StartScreenContinueAction(
    private val fragment: NotificationOnboardingStartFragment
) : () -> Unit {
    override fun invoke() {
        fragment.refreshViewModel
            .apply {
                if (remoteConfig.isStormModeEnabled()) {
                    state.showStormModeScreen.onNext(unitResult)
                    userSettings.hasSkippedStormModeOnboarding = true
                } else {
                    state.showNextScreen.onNext(unitResult)
                }
            }
    }
}
