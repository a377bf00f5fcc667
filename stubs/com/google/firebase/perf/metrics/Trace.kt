// Stand-in for Firebase Performance Monitoring's Trace (firebase-perf, not served here): times the
// span from start() to stop() and logs it through Timber.
package com.google.firebase.perf.metrics

import timber.log.Timber

class Trace internal constructor(private val name: String) {
    private var startNanos = 0L
    private var durationMillis = -1L

    fun start() {
        if (startNanos != 0L) {
            Timber.w("Trace '%s' has already started, should not start again!", name)
            return
        }
        startNanos = System.nanoTime()
    }

    fun stop() {
        when {
            startNanos == 0L -> Timber.w("Trace '%s' has not been started so unable to stop!", name)
            durationMillis >= 0 -> Timber.w("Trace '%s' has already stopped, should not stop again!", name)
            else -> {
                durationMillis = (System.nanoTime() - startNanos) / 1_000_000
                Timber.d("Trace '%s': %d ms", name, durationMillis)
            }
        }
    }

    override fun toString() = when {
        startNanos == 0L -> "Trace($name, not started)"
        durationMillis < 0 -> "Trace($name, running)"
        else -> "Trace($name, $durationMillis ms)"
    }
}
