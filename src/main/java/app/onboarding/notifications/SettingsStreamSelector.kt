/*
 * Picks settingsRequests out of NotificationStreams, so BaseNotificationFragment can subscribe via
 * publishDeferred to check the system setting and offer app settings.
 */
package app.onboarding.notifications

import app.base.ErrorType
import org.reactivestreams.Publisher

object SettingsStreamSelector : (NotificationViewModel.NotificationStreams) -> Publisher<p.b.a<ErrorType, Unit>> {
    override fun invoke(receiver: NotificationViewModel.NotificationStreams): Publisher<p.b.a<ErrorType, Unit>> {
        return receiver.settingsRequests
    }
}
