// Stand-in for firebase-analytics-ktx (not served): Firebase.analytics and logEvent { param(...) },
// handing on to the real FirebaseAnalytics of firebase-analytics 17.4.0.
package com.google.firebase.analytics.ktx

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.applicationContext

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(applicationContext)

/** Logs the event name with the parameters that block puts. */
inline fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) {
    logEvent(name, ParametersBuilder().apply(block).bundle)
}

class ParametersBuilder {
    val bundle = Bundle()

    fun param(key: String, value: String) = bundle.putString(key, value)

    fun param(key: String, value: Long) = bundle.putLong(key, value)
}
