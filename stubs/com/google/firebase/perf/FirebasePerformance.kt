// Stand-in for Firebase Performance Monitoring (firebase-perf, not served here): makes the traces,
// which time themselves and log their duration through Timber instead of sending it.
package com.google.firebase.perf

import com.google.firebase.perf.metrics.Trace

class FirebasePerformance private constructor() {

    fun newTrace(traceName: String) = Trace(traceName)

    companion object {
        private val shared by lazy { FirebasePerformance() }

        @JvmStatic
        fun getInstance(): FirebasePerformance = shared
    }
}
