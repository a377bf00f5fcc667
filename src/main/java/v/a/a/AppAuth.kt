// Joins R8's v.a.a classes and the members called on them to net.openid.appauth (AppAuth 0.8.1).
package v.a.a

import android.net.Uri
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ClientAuthentication
import net.openid.appauth.CodeVerifierUtil
import net.openid.appauth.NoClientAuthentication
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse

/**
 * These short names stand for AppAuth's types. Kotlin and Java callers written against them reach
 * the library classes directly.
 */
typealias b = AuthState
typealias c = AuthorizationRequest
typealias d = AuthorizationResponse
typealias e_2 = AuthorizationService
typealias s_2 = TokenRequest
typealias t_2 = TokenResponse

/** CodeVerifierUtil's statics. */
object j {
    /**
     * Hands the verifier to AppAuth's check, which throws when the verifier does not meet PKCE's
     * length and character rules.
     */
    fun a(codeVerifier: String) = CodeVerifierUtil.checkCodeVerifier(codeVerifier)
}

/** NoClientAuthentication's statics. */
object p_2 {
    /**
     * This is the shared authentication for a client that sends no client secret with its token
     * requests.
     */
    @JvmField val a: NoClientAuthentication = NoClientAuthentication.INSTANCE
}

/**
 * TokenRequest's private constructor as R8 left it (the last argument is the synthetic accessor's
 * marker, always null): handed on to TokenRequest.Builder, which checks and builds the same request.
 */
fun s_2(configuration: AuthorizationServiceConfiguration, clientId: String, grantType: String, redirectUri: Uri?, scope: String?, authorizationCode: String?, refreshToken: String?, codeVerifier: String?, additionalParameters: Map<String, String>, @Suppress("UNUSED_PARAMETER") accessorMarker: Any?): TokenRequest =
    TokenRequest.Builder(configuration, clientId).setGrantType(grantType).setRedirectUri(redirectUri).setScope(scope).setAuthorizationCode(authorizationCode).setRefreshToken(refreshToken).setCodeVerifier(codeVerifier).setAdditionalParameters(additionalParameters).build()

/**
 * Builds a refresh-token grant from what the state last stored, with additionalParameters added to
 * the request.
 */
fun AuthState.a(additionalParameters: Map<String, String>): TokenRequest = createTokenRefreshRequest(additionalParameters)
fun AuthState.d(): ClientAuthentication = clientAuthentication
/**
 * Call this with the result of each token request, so the state keeps the latest tokens or the
 * latest error for the next refresh.
 */
fun AuthState.h(response: TokenResponse?, ex: AuthorizationException?) = update(response, ex)

/**
 * Releases the service's resources. The service is not to be used for further requests afterwards.
 */
fun AuthorizationService.b() = dispose()
/**
 * This call is asynchronous: the outcome, either a TokenResponse or an AuthorizationException,
 * arrives later through callback.
 */
fun AuthorizationService.c(request: TokenRequest, clientAuthentication: ClientAuthentication, callback: AuthorizationService.TokenResponseCallback) = performTokenRequest(request, clientAuthentication, callback)

/**
 * These getters read back what the authorization request was built with. The token exchange needs
 * the same configuration, client id, redirect URI and code verifier.
 */
val AuthorizationRequest.a_4: AuthorizationServiceConfiguration get() = configuration
val AuthorizationRequest.b: String get() = clientId
val AuthorizationRequest.g: Uri? get() = redirectUri
/**
 * This is null when the request was built without PKCE.
 */
val AuthorizationRequest.j_2: String? get() = codeVerifier

/**
 * The response keeps the request it answers, so the code exchange can read every value it needs
 * from the response alone.
 */
val AuthorizationResponse.a: AuthorizationRequest get() = request
val AuthorizationResponse.d: String? get() = authorizationCode

/**
 * This may be null, so callers must handle a response that carries no access token.
 */
val TokenResponse.c_3: String? get() = accessToken
