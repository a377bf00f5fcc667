/*
 * Concrete state carrying only the inherited processors; presenters use it as their channel
 * configuration.
 */
package app.notifications.preferences

class NotificationState : BaseNotificationState<NotificationState>()
