/*
 * Adapts a two-argument callback to AppAuth's AuthStateAction: it logs, drops tokenType and passes
 * on token and error.
 */
package app.auth.openid

import net.openid.appauth.AuthorizationException

internal class RefreshCallbackAdapter(
    private val callback: (String?, AuthorizationException?) -> Unit
) : net.openid.appauth.AuthState.AuthStateAction {
    override fun execute(token: String?, tokenType: String?, error: AuthorizationException?) {
        a0.a.a.d.a("Token callback from refreshTokenIfNecessary()")
        callback.invoke(token, error)
    }
}
