// Stand-in for the public API of Dynatrace OneAgent for Android (com.dynatrace.agent:agent-android,
// not served): actions and web request timings that time themselves and log through Timber, and
// the user tag, instead of reporting to a Dynatrace server.
package com.dynatrace.android.agent

import timber.log.Timber
import java.util.concurrent.atomic.AtomicLong

object Dynatrace {
    private val actionIds = AtomicLong()

    /** Opens the action actionName; it runs until leaveAction(). */
    @JvmStatic
    fun enterAction(actionName: String) = DTXAction(actionIds.incrementAndGet(), actionName)

    /** Tags the session with user. */
    @JvmStatic
    fun identifyUser(user: String?) {
        Timber.d("Dynatrace: user %s", user)
    }

    /** The timing of the web request whose x-dynatrace header is requestTag. */
    @JvmStatic
    fun getWebRequestTiming(requestTag: String) = WebRequestTiming(requestTag)
}

class DTXAction internal constructor(private val id: Long, private val name: String) {
    private val start = System.nanoTime()
    private var left = false

    /** Reports eventName as happening within this action. */
    fun reportEvent(eventName: String) {
        Timber.d("Dynatrace: action %d '%s': event %s", id, name, eventName)
    }

    fun leaveAction() {
        if (left) return
        left = true
        Timber.d("Dynatrace: action %d '%s': %d ms", id, name, (System.nanoTime() - start) / 1_000_000)
    }
}

class WebRequestTiming internal constructor(private val requestTag: String) {
    private var start = 0L

    fun startWebRequestTiming() {
        start = System.nanoTime()
    }

    fun stopWebRequestTiming(requestUrl: String, respCode: Int, respPhrase: String?) {
        val millis = if (start == 0L) -1 else (System.nanoTime() - start) / 1_000_000
        Timber.d("Dynatrace: web request %s (%s): %d %s in %d ms", requestUrl, requestTag, respCode, respPhrase.orEmpty(), millis)
    }
}
