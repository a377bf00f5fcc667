package app.notifications.preferences

/**
 * The dialog subjects of a notification type whose screen also takes an input value (the dollar
 * amount); kept apart from [NotificationState] so each type has its own.
 */
class ContactStateWrapper : BaseNotificationState<ContactStateWrapper>()
