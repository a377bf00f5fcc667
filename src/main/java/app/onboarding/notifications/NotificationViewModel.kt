package app.onboarding.notifications

import app.base.BaseViewModel
import app.base.ErrorType
import app.base.PublisherDeferrer
import app.base.UiModelResults
import app.common.LatestValueProcessor
import app.settings.Settings
import arrow.core.Either

/**
 * Drives the notification permission flow through the three streams below.
 */
abstract class NotificationViewModel<V : NotificationViewModel<V>>(
    val userSettings: Settings
) : BaseViewModel<V>() {

    /**
     * One stream set per view model; the fragment observes these same instances.
     */
    val streams = NotificationStreams()

    /** Trigger the permission flow. */
    fun promptForPermission() {
        // Once the user has agreed in-app, the in-app prompt is skipped and only the system
        // settings state is checked.
        if (userSettings.isPushNotificationsAllowed) {
            streams.settingsRequests.onNext(UiModelResults.unitResult)
        } else {
            streams.systemPromptRequests.onNext(UiModelResults.unitResult)
        }
    }

    fun reportPermissionResult(hasPermission: Boolean) {
        // Always emits through the p.b.a.c wrapper, for both true and false.
        streams.permissionResults.onNext(Either.Right(hasPermission))
    }

    class NotificationStreams : PublisherDeferrer<NotificationStreams>() {
        /**
         * Emit a value to show the enable push notifications prompt.
         */
        val systemPromptRequests = LatestValueProcessor.create<p.b.a<ErrorType, Unit>>()
        /**
         * Emit a value to check the notification permission, offering the app's
         * system settings if it is off.
         */
        val settingsRequests = LatestValueProcessor.create<p.b.a<ErrorType, Unit>>()
        /**
         * Subscribe to this to get events as the user responds to a permissions request.
         */
        val permissionResults = LatestValueProcessor.create<p.b.a<ErrorType, Boolean>>()
    }

}
