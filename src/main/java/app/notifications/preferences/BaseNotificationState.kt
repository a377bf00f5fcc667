/*
 * Holds the latest-value processors that a notification screen state publishes: account channel,
 * contacts, toggles, save result and the input confirmation dialog, each typed by ErrorType and
 * its payload.
 */
package app.notifications.preferences

import app.base.ErrorType
import app.base.PublisherDeferrer
import app.common.LatestValueProcessor
import app.ui.model.ConfirmationDialogItem
import app.ui.model.ContactChannel
import app.ui.model.UiContactInfoActionList
import app.ui.model.UiModelBase

/**
 * The recursive type parameter types PublisherDeferrer to the concrete subclass, as
 * NotificationState does.
 */
abstract class BaseNotificationState<N : BaseNotificationState<N>>: PublisherDeferrer<N>() {
    val accountSubject: LatestValueProcessor<p.b.a<ErrorType, ContactChannel>> = LatestValueProcessor.create()
    val contactsSubject: LatestValueProcessor<p.b.a<ErrorType, UiModelBase>> = LatestValueProcessor.create()
    val toggleSubject: LatestValueProcessor<p.b.a<ErrorType, UiContactInfoActionList>> = LatestValueProcessor.create()
    val resultSubject: LatestValueProcessor<p.b.a<ErrorType, Unit>> = LatestValueProcessor.create()

    val inputSubject: LatestValueProcessor<p.b.a<ErrorType, ConfirmationDialogItem>> = LatestValueProcessor.create()
}
