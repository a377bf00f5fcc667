/*
 * Adds auth headers to each outgoing OkHttp request when an access token is available; otherwise
 * it logs the session out and answers with a locally built 401 without calling the network.
 */
package app.network

import app.analytics.CollectionUtils
import app.api.AuthServiceConfig
import app.api.AuthSessionManager
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.internal.http.RealResponseBody
import okio.Buffer

class AuthHeaderInterceptor(
    private val tokenStore: AuthSessionManager,
    private val appConfig: AuthServiceConfig,
    private val appVersion: String
) : Interceptor {

    companion object {
        const val UNAUTHORIZED = 401
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = CollectionUtils.getAccessToken(tokenStore)

        return when {
            token.isNotEmpty() -> {
                // Existing apikey and Authorization headers are removed first so each is sent
                // once; tag(0) starts the retry count that TokenRefreshAuthenticator reads.
                val request = chain.request().newBuilder()
                    .header("Accept", "*/*")
                    .removeHeader("apikey")
                    .removeHeader("Authorization")
                    .addHeader("apikey", appConfig.apiKey)
                    .header("Authorization", token)
                    .addHeader("appVersion", appVersion)
                    .tag(0)
                    .build()
                chain.proceed(request)
            }

            else -> {
                tokenStore.logout()
                // The built response carries an empty JSON body of length 0, so callers see an
                // ordinary 401.
                Response.Builder()
                    .code(UNAUTHORIZED)
                    .request(chain.request())
                    .protocol(Protocol.HTTP_1_1)
                    .message("Access-token could not be obtained")
                    .body(RealResponseBody("application/json; charset=utf-8", 0L, Buffer()))
                    .build()
            }
        }
    }
}
