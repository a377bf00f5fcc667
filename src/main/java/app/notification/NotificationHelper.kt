package app.notification

import app.settings.Settings

/**
 * Shows a notification pushed to the app, unless the user has turned push notifications off.
 */
class NotificationHelper(private val uiService: NotificationUiService, private val settings: Settings) {

    fun showNotification(heading: String, text: String) {
        if (settings.isPushNotificationsAllowed) uiService.show(heading, text)
    }
}
