/*
 * Casts the input to v.a.a.s_2 and returns a TokenExchangeSingle built from it; any other input
 * type throws ClassCastException.
 */
package app.auth.openid

internal class TokenExchangeFlow(
    private val authStateHolder: OpenIdAuthManager,
    private val authService: v.a.a.e_2
) : r.a.d0.j<Any?, io.reactivex.SingleSource<v.a.a.t_2>> {
    override fun apply(obj: Any?): io.reactivex.SingleSource<v.a.a.t_2> {
        val tokenRequest = obj as v.a.a.s_2
        return r.a.e0.e.f.a(TokenExchangeSingle(authStateHolder, authService, tokenRequest))
    }
}
