/*
 * Takes a value picked in the days dialog, pushes it into the view model's days subject as a
 * Right, and marks the notification status as changed.
 */
package app.notifications.preferences

import arrow.core.Either
import io.reactivex.functions.Consumer

class DaysUpdateConsumer(private val fragment: DaysNotificationFragment) : Consumer<Int> {
    override fun accept(integer: Int) {
        fragment.viewModel.apply {
            daysSubject.onNext(Either.Right(integer))
            notificationStatus.onNext(Either.Right(NotificationStatus.NOTIFICATION_CHANGED))
        }
    }
}
