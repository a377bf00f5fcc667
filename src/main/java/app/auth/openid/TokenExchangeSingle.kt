/*
 * On each subscribe, passes tokenRequest to authService.c and turns its callback into the
 * emitter's result. The callback hands the response and error to the stored state's h and saves
 * the state. It then emits the error if one is present, otherwise the response, otherwise
 * AuthorizationExceptionIllegalState.
 */
package app.auth.openid

import com.solretia.weenergies.service.AuthorizationExceptionIllegalState
import com.solretia.weenergies.service.AuthorizationExceptionNative
import v.a.a.c
import v.a.a.h

internal class TokenExchangeSingle(
    private val authStateHolder: OpenIdAuthManager,
    private val authService: v.a.a.e_2,
    private val tokenRequest: v.a.a.s_2
) : r.a.x_2<v.a.a.t_2> {
    override fun subscribe(emitter: r.a.v_2<v.a.a.t_2>) {
        authService.c(tokenRequest, v.a.a.p_2.a, net.openid.appauth.AuthorizationService.TokenResponseCallback { tokenResponse, authException ->
            val tokenStorage = authStateHolder.tokenStorage
            val state = tokenStorage.getState()
            state?.h(tokenResponse, authException)
            tokenStorage.setState(state)
            // The state is saved even after the subscriber has disposed; only the emission is
            // skipped.
            if (!emitter.isDisposed) {
                if (authException != null) {
                    emitter.tryOnError(AuthorizationExceptionNative(authException))
                } else if (tokenResponse != null) {
                    emitter.onSuccess(tokenResponse)
                } else {
                    emitter.tryOnError(AuthorizationExceptionIllegalState)
                }
            }
        })
    }
}
