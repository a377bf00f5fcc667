// Stand-in for Firebase Cloud Messaging's token (firebase-messaging; the served library asks Google Play
// services and the messaging servers for it, which this host has neither of). The token is made once per
// installation, random, and kept in the app's private preferences; the first time it is made, the
// service that the manifest registers for MESSAGING_EVENT is told of it (onNewToken). The Tasks are
// real play-services-tasks Tasks.
package com.google.firebase.messaging

import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.applicationContext
import java.security.SecureRandom
import java.util.Base64

class FirebaseMessaging private constructor() {

    /** The installation's token, made on the first call. */
    val token: Task<String>
        get() = Tasks.forResult(tokenOf(Firebase.applicationContext))

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance

        @Synchronized
        private fun tokenOf(context: Context): String {
            val prefs = context.getSharedPreferences("firebase-messaging", Context.MODE_PRIVATE)
            prefs.getString("token", null)?.let { return it }
            val bytes = ByteArray(32).also { SecureRandom().nextBytes(it) }
            val token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
            prefs.edit().putString("token", token).apply()
            context.startService(Intent(FirebaseMessagingService.MESSAGING_EVENT).setPackage(context.packageName)
                .putExtra("token", token))
            return token
        }
    }
}
