package app.onboarding.notifications

/**
 * Update kinds; GENERAL is passed to showDeviceStatus when general notifications are turned off.
 */
enum class NotificationUpdateType {
    DOLLAR_LIMIT,
    SCHEDULED_USAGE_UPDATE,
    GENERAL
}
