/*
 * Answers OkHttp authentication challenges using a retry count kept in the request tag: the first
 * retry resends the request with a fresh access token, and later ones trigger a session refresh
 * and give up.
 */
package app.network

import app.analytics.CollectionUtils
import app.api.AuthSessionManager
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenRefreshAuthenticator(private val tokenStore: AuthSessionManager) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // Retry count is carried in the request's tag; requests without one are not retried
        val retryCount = response.request.tag() as? Int ?: Int.MAX_VALUE
        return when {
            // A request tagged 0 by AuthHeaderInterceptor is resent once, tagged 1; a second 401
            // on it then reaches the refresh branch.
            retryCount < 1 -> {
                val token = CollectionUtils.getAccessToken(tokenStore)
                when {
                    token.isNotEmpty() -> {
                        response.request.newBuilder()
                            .removeHeader("Authorization")
                            .header("Authorization", token)
                            .tag(retryCount + 1)
                            .build()
                    }
                    else -> null
                }
            }
            else -> {
                // Returning null makes OkHttp pass the 401 back to the caller; refresh is called
                // here only for its side effect.
                tokenStore.refresh()
                null
            }
        }
    }

}
