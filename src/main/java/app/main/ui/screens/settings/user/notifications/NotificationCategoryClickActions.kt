/*
 * Turns taps on the notification category cards into events. Each class, given the landing
 * activity, pushes Either.Right(Unit) into one of four subjects on the activity's view model, so
 * the subject that fires tells which card was tapped. The view model is read from the activity at
 * tap time, not when the action is built.
 */
package app.main.ui.screens.settings.user.notifications

import arrow.core.Either
import com.solretia.weenergies.screens.settings.user.notifications.NotificationsLandingActivity

/** The notification settings' category cards: each tap is sent on the category's subject. */
class BillingAndPaymentsClickAction(private val activity: NotificationsLandingActivity) : () -> Unit {
    override fun invoke() = activity.viewModel.subjects.firstSubject.onNext(Either.Right(Unit))
}

/**
 * Same shape as the billing action, but signals on secondSubject.
 */
class OutagesClickAction(private val activity: NotificationsLandingActivity) : () -> Unit {
    override fun invoke() = activity.viewModel.subjects.secondSubject.onNext(Either.Right(Unit))
}

class UsageClickAction(private val activity: NotificationsLandingActivity) : () -> Unit {
    override fun invoke() = activity.viewModel.subjects.thirdSubject.onNext(Either.Right(Unit))
}

class NewsAndUpdatesClickAction(private val activity: NotificationsLandingActivity) : () -> Unit {
    override fun invoke() = activity.viewModel.subjects.fourthSubject.onNext(Either.Right(Unit))
}
