package app.api

import io.reactivex.Flowable
import io.reactivex.Single
import net.openid.appauth.AuthState

/**
 * The signed-in session: the stored OpenID state and the source that turns it into access tokens.
 */
interface AuthSessionManager {

    fun getSession(): TokenStorage<AuthState>

    fun getTokenSource(): AuthTokenSource

    /**
     * Forgets the stored state, so the next request finds no token and the user signs in again.
     */
    fun refresh()

    /**
     * Stops handing out tokens, while the stored state stays.
     */
    fun logout()

    fun observeAuthenticated(): Flowable<Boolean>

    /**
     * A fresh access token for the stored session; fails when there is none.
     */
    fun accessToken(): Single<String> = getTokenSource().accessToken(getSession())
}
