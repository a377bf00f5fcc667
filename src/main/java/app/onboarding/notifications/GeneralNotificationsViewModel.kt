/*
 * Stores the user's choice for general notifications. Both settings writes happen first; enabling
 * then goes to the inherited promptForPermission, while disabling reports GENERAL through
 * showDeviceStatus and emits success false on streams.permissionResults.
 */
package app.onboarding.notifications

import app.account.domain.AccountsDataStore
import app.analytics.forwarding.MainView
import app.base.uiModelSuccess
import app.common.LoadingSpinnerViewModel
import app.settings.Settings

class GeneralNotificationsViewModel(
    userSettings: Settings,
    val accountsDataStore: AccountsDataStore,
    private val analyticsReporter: MainView,
    val loadingSpinnerViewModel: LoadingSpinnerViewModel
) : NotificationViewModel<GeneralNotificationsViewModel>(userSettings) {
    fun setGeneralEnabled(enable: Boolean) {
        userSettings.setGeneralNotificationsEnabled(enable)
        // Written for both true and false, so declining still counts as finishing notification
        // setup.
        userSettings.setHasSetupNotifications(true)
        if (enable) {
            promptForPermission()
        } else {
            analyticsReporter.showDeviceStatus(NotificationUpdateType.GENERAL)
            streams.permissionResults.onNext(false.uiModelSuccess)
        }
    }
}
