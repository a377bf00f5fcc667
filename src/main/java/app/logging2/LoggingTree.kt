/*
 * A Timber tree that feeds each log call to a sink and a store.
 */
package app.logging2

import android.util.Log
import timber.log.Timber

class LoggingTree(private val logSink: LogSink, private val logStore: LogStore) : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        // Only INFO and above reach the sink; every level, with its throwable, goes to the store.
        if (priority >= Log.INFO) logSink.log(priority, tag, message)
        logStore.writeLog(priority, tag, message, throwable)
    }
}
