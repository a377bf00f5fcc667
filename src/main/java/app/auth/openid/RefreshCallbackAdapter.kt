package app.auth.openid

import net.openid.appauth.AuthorizationException

internal class RefreshCallbackAdapter(
    private val callback: (String?, AuthorizationException?) -> Unit
) : v.a.a.b.b_2 {
    /**
     * tokenType is dropped. Only the token and error reach the callback.
     */
    override fun a(token: String?, tokenType: String?, error: AuthorizationException?) {
        a0.a.a.d.a("Token callback from refreshTokenIfNecessary()")
        callback.invoke(token, error)
    }
}
