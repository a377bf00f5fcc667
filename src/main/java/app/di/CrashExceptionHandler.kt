/*
 * Wraps an earlier uncaught-exception handler. On a crash it calls a.d.c, then stops the LogStore
 * taken from the global AppKodein, then passes the crash to the wrapped handler.
 */
package app.di

import app.logging.a
import app.logging2.LogStore
import org.kodein.di.generic.instance

class CrashExceptionHandler(private val defaultHandler: Thread.UncaughtExceptionHandler?) :
    Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, e: Throwable) {
        a.d.c(e)
        // Stop the LogStore before the crash is passed on.
        val logStore: LogStore by AppKodein.instance()
        // The by delegate resolves lazily here, so AppKodein must already be assigned.
        logStore.onStop()

        // With no wrapped handler, the crash is only logged and goes no further.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, e)
        } else {
            a.d.j("Unable to handle exceptions: defaultHandler was null!")
        }
    }
}
