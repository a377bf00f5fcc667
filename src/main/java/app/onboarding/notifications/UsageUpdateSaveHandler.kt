/*
 * Saves the chosen scheduled usage update days, then starts the permission flow through
 * promptForPermission.
 */
package app.onboarding.notifications

import com.solretia.weenergies.screens.onboarding.notifications.NotificationOnboardingUsageUpdateFragment

class UsageUpdateSaveHandler(
    private val fragment: NotificationOnboardingUsageUpdateFragment
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.apply {
            // usageDays must hold a value before this runs; a null throws here, before anything is
            // saved or prompted.
            userSettings.setScheduledUsageUpdateDays(usageDays.value!!)
            promptForPermission()
        }
    }

}
