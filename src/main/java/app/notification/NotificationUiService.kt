/*
 * Builds and posts the app's notifications. The constructor registers the channel on Android O and
 * later. Each show call then builds a big-text, auto-cancelling notification stamped with the
 * provider's current time and posts it under a new id. The id comes from a counter held in the
 * companion, so every instance of the service shares it.
 */
package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.common.DateProvider
import com.wecenergygroup.wps.R

/**
 * Posts the app's notifications on its one channel, which it creates first. A tap opens the app
 * from its launcher.
 */
class NotificationUiService(private val context: Context, private val dateProvider: DateProvider) {

    /**
     * Notification channels exist only from API 26, so older systems skip channel creation, and
     * the builder ignores the channel id there.
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, context.getString(R.string.company_name),
                NotificationManager.IMPORTANCE_DEFAULT)
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }
    }

    fun show(title: String, text: String) {
        val now = dateProvider.now
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        // CHANNEL_ID must match the id registered in init, or the notification is posted to a
        // channel that does not exist.
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification_circle)
            .setContentTitle(title)
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setWhen(now.toInstant().toEpochMilli())
            .setAutoCancel(true)
            .apply {
                // getLaunchIntentForPackage returns null when the package has no launcher
                // activity. Then the notification gets no content intent, and a tap only dismisses
                // it. Android 12 and later require one of the mutability flags on a PendingIntent.
                if (launch != null) setContentIntent(PendingIntent.getActivity(context, 0, launch,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            }
            .build()
        // Each notification gets its own id, so a new one does not replace the last.
        NotificationManagerCompat.from(context).notify(nextId.incrementAndGet(), notification)
    }

    companion object {
        const val CHANNEL_ID = "general"
        /**
         * The counter starts at 0 and incrementAndGet is atomic, so the first id is 1 and shows on
         * different threads get distinct ids.
         */
        private val nextId = java.util.concurrent.atomic.AtomicInteger()
    }
}
