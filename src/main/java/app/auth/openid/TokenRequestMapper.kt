/*
 * Turns an authorization response into an authorization_code token request. It takes
 * configuration, clientId, redirect URI and code verifier from the response's request, and adds
 * CompanyId plus any stored access token as extra parameters.
 */
package app.auth.openid

import java.util.Collections
import java.util.Objects
import v.a.a.a
import v.a.a.a_4
import v.a.a.b
import v.a.a.d
import v.a.a.g
import v.a.a.j_2

internal class TokenRequestMapper(
    private val authStateHolder: OpenIdAuthManager
) : r.a.d0.j<Any?, Any> {
    override fun apply(obj: Any?): Any {
        // Any input of another type throws ClassCastException.
        val authorizationResponse = obj as v.a.a.d

        // Example: with a stored token abc the map is {CompanyId=11, p=abc}; with a null or empty
        // token it is {CompanyId=11}.
        val additionalParameters = AuthParamsBuilder.buildAdditionalParameters(
            authStateHolder.tokenStorage.getToken()
        )
        t.w.y.b.o0.m.k1.c.u(additionalParameters, "additionalExchangeParameters cannot be null")
        // A missing code is rejected before any request field is read, so this error takes
        // precedence over other missing values.
        if (authorizationResponse.d == null) {
            throw IllegalStateException("authorizationCode not available for exchange request")
        }

        val request = authorizationResponse.a
        val configuration = request.a_4
        val clientId = request.b
        Objects.requireNonNull(configuration)
        t.w.y.b.o0.m.k1.c.t(clientId, "clientId cannot be null or empty")
        t.w.y.b.o0.m.k1.c.t("authorization_code", "grantType cannot be null or empty")
        val redirectUri = authorizationResponse.a.g
        if (redirectUri != null) {
            t.w.y.b.o0.m.k1.c.u(redirectUri.scheme, "redirectUri must have a scheme")
        }
        val codeVerifier = authorizationResponse.a.j_2
        if (codeVerifier != null) {
            v.a.a.j.a(codeVerifier)
        }
        val authorizationCode = authorizationResponse.d
        if (authorizationCode != null) {
            t.w.y.b.o0.m.k1.c.t(authorizationCode, "authorization code must not be empty")
        }
        val checkedParameters = additionalParameters
        t.w.y.b.o0.m.k1.c.u(
            authorizationCode,
            "authorization code must be specified for grant_type = authorization_code"
        )
        // A null redirect URI skips the scheme call above and fails only here, after the code
        // verifier and code have been handled.
        if (redirectUri == null) {
            throw IllegalStateException("no redirect URI specified on token request for code exchange")
        }

        // The extra parameters are passed read-only through Collections.unmodifiableMap.
        return v.a.a.s_2(
            configuration, clientId, "authorization_code",
            redirectUri, null, authorizationCode, null,
            codeVerifier, Collections.unmodifiableMap(checkedParameters), null
        )
    }
}
