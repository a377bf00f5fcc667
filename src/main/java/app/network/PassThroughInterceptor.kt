/*
 * Forwards each request unchanged to the next interceptor and returns its response.
 */
package app.network

import okhttp3.Interceptor
import okhttp3.Response

class PassThroughInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}
