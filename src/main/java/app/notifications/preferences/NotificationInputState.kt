package app.notifications.preferences

/**
 * NOTIFICATION_UNCHANGED: the input value has not been modified
 * NOTIFICATION_CHANGED: the input value has been modified
 * NOTIFICATION_INVALID: the input value is not valid
 */
enum class NotificationInputState {
    NOTIFICATION_UNCHANGED,
    NOTIFICATION_CHANGED,
    /**
     * CanSave rejects INVALID outright and treats only CHANGED as a modification.
     */
    NOTIFICATION_INVALID
}
