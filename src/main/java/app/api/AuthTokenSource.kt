package app.api

import io.reactivex.Single
import net.openid.appauth.AuthState

/**
 * Turns the stored OpenID state into an access token, refreshing it when needed.
 */
interface AuthTokenSource {

    /**
     * A fresh access token for the state in [storage]; fails when there is none.
     */
    fun accessToken(storage: TokenStorage<AuthState>): Single<String>
}
