/*
 * A callback with no arguments that casts the activity's view model to
 * NotificationPreferencesViewModel2 and asks it to validate and save the preferences.
 */
package app.notifications.preferences

import com.solretia.weenergies.screens.settings.user.notifications.BaseNotificationsActivity

class ActivityResetAction(private val activity: BaseNotificationsActivity<*>) : () -> Unit {
    override fun invoke() {
        (activity.viewModel as NotificationPreferencesViewModel2<*>).validateAndSavePreferences()
    }
}
