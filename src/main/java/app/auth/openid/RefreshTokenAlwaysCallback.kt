/*
 * invoke builds authRequest with state.a(policyParams) and passes it to thisRefreshTokenAlways.c.
 * The response callback hands response and error to state.h, logs, then gives the callback
 * response?.c_3 and the error.
 */
package app.auth.openid

import net.openid.appauth.AuthorizationException
import v.a.a.a
import v.a.a.c
import v.a.a.c_3
import v.a.a.h

internal class RefreshTokenAlwaysCallback(
    private val thisRefreshTokenAlways: v.a.a.e_2,
    private val state: v.a.a.b?,
    private val policyParams: Map<String, String>
) : ((String?, AuthorizationException?) -> Unit) -> Unit {
    override fun invoke(callback: (String?, AuthorizationException?) -> Unit) {
        // A null state throws NullPointerException here, before anything is sent.
        val authRequest = state!!.a(policyParams)
        thisRefreshTokenAlways.c(
            authRequest, v.a.a.p_2.a,
            net.openid.appauth.AuthorizationService.TokenResponseCallback { response, error ->
                state.h(response, error)
                a0.a.a.d.a("Token callback from refreshTokenAlways()")
                // A null response gives the callback (null, error).
                callback.invoke(
                    response?.c_3,
                    error
                )
            })
    }
}
