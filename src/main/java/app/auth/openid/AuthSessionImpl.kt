/*
 * Wraps one token storage and one token source as an AuthSessionManager. refresh() clears both the
 * stored token and the state, and logout() only raises the loggedOut flag on the source.
 */
package app.auth.openid

import app.api.AuthSessionManager
import app.api.AuthTokenSource
import app.api.TokenStorage

internal class AuthSessionImpl(
    tokenStorage: TokenStorage<*>,
    accessTokenGenerator: AuthTokenSource
) : AuthSessionManager {
    private val accessTokenGenerator: AuthTokenSource = accessTokenGenerator

    @Suppress("UNCHECKED_CAST")
    private val tokenStorage = tokenStorage as TokenStorage<v.a.a.b>

    override fun getSession(): TokenStorage<v.a.a.b> {
        return tokenStorage
    }

    override fun refresh() {
        tokenStorage.setToken(null)
        tokenStorage.setState(null)
    }

    override fun observeAuthenticated(): r.a.f<Boolean> {
        return tokenStorage.observeValid()
    }

    /**
     * Throws ClassCastException if the constructor was given any other kind of AuthTokenSource.
     */
    override fun logout() {
        (accessTokenGenerator as AppAuthAccessTokenGenerator).loggedOut.set(true)
    }

    override fun getTokenSource(): AuthTokenSource {
        return accessTokenGenerator
    }
}
