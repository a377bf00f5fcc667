/*
 * Forwards log lines, the user ID and exceptions to Firebase Crashlytics.
 */
package app.logging2

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsLogSink(private val crashlytics: FirebaseCrashlytics) : LogSink {

    override fun log(priority: Int, tag: String?, message: String) {
        val priorityStr = when (priority) {
            Log.DEBUG -> "D/"
            Log.INFO -> "I/"
            Log.WARN -> "W/"
            Log.ERROR -> "E/"
            else -> ""
        }

        // Each line gets a level prefix, so WARN with tag Net and message timeout becomes W/Net:
        // timeout; other levels and a null tag leave their part empty.
        val str = StringBuilder(priorityStr).append(tag ?: "").append(": ").append(message).toString()
        crashlytics.log(str)
    }

    override fun setUserId(id: String) {
        crashlytics.setUserId(id)
    }

    override fun logException(throwable: Throwable) {
        crashlytics.recordException(throwable)
    }
}
