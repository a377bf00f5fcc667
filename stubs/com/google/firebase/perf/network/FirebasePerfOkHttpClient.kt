// Stand-in for Firebase Performance Monitoring's OkHttp wrapper (firebase-perf, not served here):
// runs the call with call.execute() and logs the network request's method, URL, response code and
// time through Timber instead of sending them.
package com.google.firebase.perf.network

import okhttp3.Call
import okhttp3.Response
import timber.log.Timber
import java.io.IOException

object FirebasePerfOkHttpClient {

    @JvmStatic
    @Throws(IOException::class)
    fun execute(call: Call): Response {
        val request = call.request()
        val start = System.nanoTime()
        try {
            val response = call.execute()
            Timber.d("Network request %s %s: %d in %d ms", request.method, request.url, response.code, (System.nanoTime() - start) / 1_000_000)
            return response
        } catch (e: IOException) {
            Timber.d("Network request %s %s failed in %d ms: %s", request.method, request.url, (System.nanoTime() - start) / 1_000_000, e)
            throw e
        }
    }
}
