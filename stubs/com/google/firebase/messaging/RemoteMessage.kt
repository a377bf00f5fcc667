// Stand-in for firebase-messaging's RemoteMessage (see FirebaseMessaging.kt): a push read from the
// extras of the intent that delivers it. The sender's data are the string extras less the transport's
// own keys (google.*, gcm.*, from, collapse_key, message_type); the notification part, when the push
// has one, is in the gcm.notification.* keys.
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(private val extras: Bundle) {

    val data: Map<String, String> by lazy {
        extras.keySet()
            .filter { key -> !key.startsWith("google.") && !key.startsWith("gcm.") && key !in transportKeys }
            .mapNotNull { key -> (extras.get(key) as? String)?.let { key to it } }
            .toMap()
    }

    val messageId: String?
        get() = extras.getString("google.message_id") ?: extras.getString("message_id")

    val notification: Notification?
        get() = if (extras.keySet().any { it.startsWith("gcm.notification.") }) Notification(extras) else null

    class Notification internal constructor(extras: Bundle) {
        val body: String? = extras.getString("gcm.notification.body")
    }

    private companion object {
        val transportKeys = setOf("from", "collapse_key", "message_type")
    }
}
