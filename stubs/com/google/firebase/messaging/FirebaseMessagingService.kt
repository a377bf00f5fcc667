// Stand-in for firebase-messaging's FirebaseMessagingService (the served library is replaced by these
// stand-ins, see FirebaseMessaging.kt). The host delivers a push as an intent whose extras hold the
// message (com.google.android.c2dm.intent.RECEIVE), and a new token as MESSAGING_EVENT with the extra token;
// handleIntent hands each to the app's service.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {

    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    fun handleIntent(intent: Intent) {
        when (intent.action) {
            RECEIVE -> onMessageReceived(RemoteMessage(intent.extras ?: Bundle()))
            MESSAGING_EVENT -> intent.getStringExtra("token")?.let { onNewToken(it) }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) handleIntent(intent)
        stopSelf(startId)
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    internal companion object {
        const val RECEIVE = "com.google.android.c2dm.intent.RECEIVE"
        const val MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT"
    }
}
