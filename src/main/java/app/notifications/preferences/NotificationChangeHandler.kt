/*
 * Marks the view model's opt-in notification as changed on true, while false leaves the current
 * state untouched.
 */
package app.notifications.preferences

import arrow.core.Either as Result

class NotificationChangeHandler(private val consumer: NotificationChangeConsumer) : (Boolean) -> Unit {

    override operator fun invoke(changed: Boolean) {
        if (changed) {
            consumer.viewModel.optInNotification.onNext(Result.Right(NotificationInputState.NOTIFICATION_CHANGED))
        }
    }
}
