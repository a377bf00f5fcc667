/*
 * Fails every refresh at once: invoke logs, then calls the callback with a null token and
 * AppAuth's OTHER authorization-request error.
 */
package app.auth.openid

import net.openid.appauth.AuthorizationException

internal object RefreshTokenFailCallback : ((String?, AuthorizationException?) -> Unit) -> Unit {
    override fun invoke(callback: (String?, AuthorizationException?) -> Unit) {
        a0.a.a.d.a("Token callback from refreshTokenFail()")
        callback.invoke(null, AuthorizationException.AuthorizationRequestErrors.OTHER)
    }
}
