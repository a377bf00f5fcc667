// Stand-in for Firebase Crashlytics (firebase-crashlytics; the one served release, 18.4.3, brings a
// 2023 dependency set that does not fit this build). It keeps what would be reported in memory,
// within Crashlytics' own limits (64 KB of log, the last 8 non-fatal exceptions), and sends
// nothing. It does not log through Timber: the app's Timber tree forwards to it.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {
    private val logLines = ArrayDeque<String>()
    private var logSize = 0
    private val nonFatals = ArrayDeque<Throwable>()
    private var userId: String? = null
    @Volatile private var collectionEnabled = true

    /** While collection is off, nothing is kept. */
    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    /** Keeps message with its time, dropping the oldest lines beyond 64 KB. */
    @Synchronized
    fun log(message: String) {
        if (!collectionEnabled) return
        val line = "${System.currentTimeMillis()} $message"
        logLines.addLast(line)
        logSize += line.length
        while (logSize > MAX_LOG_SIZE && logLines.isNotEmpty()) logSize -= logLines.removeFirst().length
    }

    /** The id the reports are filed under, cut to 1024 characters. */
    @Synchronized
    fun setUserId(identifier: String) {
        if (collectionEnabled) userId = identifier.take(1024)
    }

    /** Keeps throwable as a non-fatal report; only the last 8 are kept. */
    @Synchronized
    fun recordException(throwable: Throwable) {
        if (!collectionEnabled) return
        nonFatals.addLast(throwable)
        if (nonFatals.size > MAX_NON_FATALS) nonFatals.removeFirst()
    }

    companion object {
        private const val MAX_LOG_SIZE = 64 * 1024
        private const val MAX_NON_FATALS = 8

        private val shared by lazy { FirebaseCrashlytics() }

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = shared
    }
}
