/*
 * A Runnable whose run always throws, crashing whatever thread executes it.
 */
package app.debug

object CrashRunnable : Runnable {
    override fun run() {
        throw RuntimeException("Forced Fatal Crash")
    }
}
