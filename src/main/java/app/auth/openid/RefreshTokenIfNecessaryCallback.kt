/*
 * Runs the callback through the state's performActionWithFreshTokens, passing the service,
 * state.d() and policyParams, with RefreshCallbackAdapter dropping tokenType.
 */
package app.auth.openid

import net.openid.appauth.AuthorizationException
import net.openid.appauth.ClientAuthentication
import v.a.a.d

internal class RefreshTokenIfNecessaryCallback(
    private val thisRefreshTokenIfNecessary: v.a.a.e_2,
    private val state: v.a.a.b?,
    private val policyParams: Map<String, String>
) : ((String?, AuthorizationException?) -> Unit) -> Unit {
    override fun invoke(callback: (String?, AuthorizationException?) -> Unit) {
        // A null state throws here.
        state!!

        val threadSafeCallback = RefreshCallbackAdapter(callback)

        try {
            state.performActionWithFreshTokens(
                thisRefreshTokenIfNecessary, state.d(),
                policyParams, threadSafeCallback
            )
        } catch (method: ClientAuthentication.UnsupportedAuthenticationMethod) {
            threadSafeCallback.execute(
                null, null,
                AuthorizationException.fromTemplate(AuthorizationException.TokenRequestErrors.CLIENT_ERROR, method)
            )
        }
    }
}
