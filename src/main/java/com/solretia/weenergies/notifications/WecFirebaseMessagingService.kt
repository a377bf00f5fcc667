/*
 * Receives Firebase Cloud Messaging callbacks and turns each incoming message into a local
 * notification through the injected NotificationUiController. The title comes only from the data
 * map, the body falls back through three sources, and new registration tokens are only logged.
 */
package com.solretia.weenergies.notifications

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.di.KodeinHolder
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance

class WecFirebaseMessagingService
    : FirebaseMessagingService(), KodeinAware {

    override val kodein = Kodein.lazy {
        extend(KodeinHolder.appKodein)
    }

    private val notificationUiController: NotificationUiController by instance()

    override fun onMessageReceived(message: RemoteMessage) {

        with(message) {
            val title = data["twi_title"]
            val dataBody = data["twi_body"]

            // Prefer the data payload body, then the notification body, then the message id
            val body = dataBody ?: notification?.body ?: messageId

            a0.a.a.d.f("Received message: $body")

            // A missing title or body becomes an empty string, so a notification is shown even
            // when both are absent.
            notificationUiController
                .showNotification(
                    heading = title ?: "",
                    text = body ?: ""
                )
        }
    }

    /**
     * Logs the new FCM registration token.
     */
    override fun onNewToken(token: String) {

        a0.a.a.d.f("New FCM token: $token")
    }
}
