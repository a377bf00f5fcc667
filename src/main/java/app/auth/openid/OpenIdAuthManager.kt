/*
 * Drives the OpenID Connect browser flows and turns their redirect intents into results. Each
 * start method calls startFlow, which stores the policy, fetches the discovery configuration
 * through AuthConfigFetcher, builds an authorization or end-session request and opens it in a
 * browser tab with success and cancel PendingIntents. When the browser returns, handleAuthResult
 * dispatches on the intent's action and data URL. It clears the stored state on logout, or stores
 * a new AuthState and runs the token exchange chain for an authorization code. isLoggedOut reads
 * the stored token response to decide whether the refresh window has passed.
 */
package app.auth.openid

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import app.api.AuthResult
import app.api.AuthService
import app.auth.AuthServiceConfig
import app.api.BrowserLauncher
import app.api.ConnectivityMonitor
import app.api.TokenStorage
import com.solretia.weenergies.models.DeepLink
import com.solretia.weenergies.service.AuthorizationExceptionIllegalState
import com.solretia.weenergies.service.AuthorizationExceptionNative
import com.solretia.weenergies.service.AuthorizationExceptionUnknownAction
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Action
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues
import org.json.JSONException
import org.json.JSONObject
import java.util.Date

class OpenIdAuthManager(
  tokenStorage: TokenStorage<*>,
  val config: AuthServiceConfig,
  private val host: BrowserLauncher,
  private val networkService: ConnectivityMonitor
) : AuthService {
  /**
   * Assigned in the init block; it holds both the current policy string (getToken/setToken) and
   * the AuthState (getState/setState).
   */
  internal val tokenStorage: TokenStorage<AuthState>

  override fun isNetworkConnected(): Boolean {
    return networkService.isConnected()
  }

  /**
   * Start openid auth flow with the sign up policy
   */
  override fun startSignUp(deepLink: DeepLink): Completable {
    return startFlow(config.policySignUp, true, deepLink)
  }

  /**
   * Start openid auth flow with the change password policy
   */
  override fun startChangePassword(): Completable {
    return startFlow(config.policyChangePassword, true, DeepLink.PROFILE)
  }

  /**
   * Start the end session flow with the stored auth policy
   */
  override fun endSession(): Completable {
    // Reuses the policy saved by the last started flow; if none is stored, the Completable fails
    // without opening the browser.
    val tokenPolicy = tokenStorage.getToken()
    if (tokenPolicy != null) {
      return startFlow(tokenPolicy, false, DeepLink.NONE)
    }
    val exception = IllegalStateException("There is no auth policy defined.")
    return Completable.error(exception)
  }

  /**
   * Start openid auth flow with the sign in policy
   */
  override fun startSignIn(deepLink: DeepLink): Completable {
    return startFlow(config.policySignIn, true, deepLink)
  }

  /**
   * Handle all openid related authorizations
   *
   * [Intent] auth openid related intent
   *
   * Either will throw an [IllegalArgumentException] or will return the status [AuthResult]
   */
  override fun handleAuthResult(intent: Intent): Single<AuthResult> {
    val singleAuthResult: Single<AuthResult>
    val action = intent.action
    val url = intent.dataString

    return when {
      action == "com.weenergies.HANDLE_AUTHORIZATION_CANCELLATION" -> {
        // The authorization flow has been cancelled.
        singleAuthResult = Single.just(AuthResult.CANCELLED)
        singleAuthResult
      }
      // A null action is reported with an empty name.
      action != "com.weenergies.HANDLE_AUTHORIZATION_RESPONSE" -> {
        Single.error(
          AuthorizationExceptionUnknownAction(if (action != null) action else "")
        )
      }
      // At this point the action is the response action; an intent without a data URL throws
      // NullPointerException here instead of emitting an error.
      url!!.startsWith(config.logoutRedirectUrl) -> {
        // Empty tokenStorage
        tokenStorage.setState(null)
        Single.just(AuthResult.LOGGED_OUT)
      }
      url.startsWith(config.authRedirectUrl) -> {
        var authResponse: AuthorizationResponse? = null
        // A malformed extra throws synchronously from handleAuthResult rather than through the
        // Single; a missing extra just leaves authResponse null.
        if (intent.hasExtra("net.openid.appauth.AuthorizationResponse")) {
          try {
            val jsonString = intent.getStringExtra("net.openid.appauth.AuthorizationResponse")
            authResponse = AuthorizationResponse.jsonDeserialize(JSONObject(jsonString))
          } catch (jsonException: JSONException) {
            throw IllegalArgumentException(
              "Intent contains malformed auth response",
              jsonException
            )
          }
        }
        val authException = AuthorizationException.fromIntent(intent)
        // The state is saved before the outcome is checked, so a failed attempt also replaces the
        // previous AuthState.
        tokenStorage.setState(AuthState(authResponse, authException))

        when {
          // An exception takes precedence even when a response is also present.
          authException != null -> {
            singleAuthResult = Single.error(
              AuthorizationExceptionNative(authException)
            )
          }
          authResponse != null -> {

            val authService = AuthorizationService(host.activity)

            // A policy switched by the server replaces the stored one, so later endSession calls
            // use it.
            val newPolicy = authResponse.additionalParameters["newPolicy"]
            if (!newPolicy.isNullOrEmpty()) {
              tokenStorage.setToken(newPolicy)
            }

            // The service is released in doFinally once this chain terminates or is disposed,
            // which happens only if the returned Single is subscribed.
            singleAuthResult = Single.just(authResponse)
              .map(TokenRequestMapper(this))          // mapping object to the request action
              .flatMap(TokenExchangeFlow(this, authService))
              .map(TokenToStatusMapper)               // mapping the tokens to log status
              .doFinally(ServiceDisposeAction(authService))     // dispose the service
          }
          else -> {
            singleAuthResult = Single.error(AuthorizationExceptionIllegalState)
          }
        }
        singleAuthResult
      }
      else -> {
        // A response-action URL that matches neither redirect yields UNKNOWN_RESPONSE, not an
        // error.
        singleAuthResult = Single.just(AuthResult.UNKNOWN_RESPONSE)
        singleAuthResult
      }
    }
  }

  /**
   * loginPolicy true targets the discovered authorization endpoint with authRedirectUrl; false
   * builds an end-session request redirecting to logoutRedirectUrl, which handleAuthResult treats
   * as logout.
   */
  private fun startFlow(
    policy: String,
    loginPolicy: Boolean,
    deepLink: DeepLink
  ): Completable {
    // The intents, the service and the stored policy are created eagerly on call; the
    // configuration fetch and browser launch wait for subscription.
    val context = host.activity.applicationContext
    val customTabsIntent = host.buildCustomTabsIntent()!!

    // The two intents reopen the app at the same deep link and differ only by action, which
    // handleAuthResult dispatches on.
    val successIntent = host
      .createIntent(context, deepLink)
      .setAction("com.weenergies.HANDLE_AUTHORIZATION_RESPONSE")

    val cancelIntent = host
      .createIntent(context, deepLink)
      .setAction("com.weenergies.HANDLE_AUTHORIZATION_CANCELLATION")

    val authService = AuthorizationService(host.activity)

    // endSession later reads this value back; it is written even if the Completable is never
    // subscribed or fails.
    tokenStorage.setToken(policy)

    return Single
      .create(AuthConfigFetcher(this))
      .map { config ->
        when (loginPolicy) {
          // In the else branch getString throws if docJson lacks end_session_endpoint, so only a
          // missing discovery document reaches the empty fallback.
          true -> AuthorizationRequest.Builder(
            config,
            this.config.clientId,
            ResponseTypeValues.CODE,
            Uri.parse(this.config.authRedirectUrl)
          )
          else -> AuthorizationRequest.Builder(
            AuthorizationServiceConfiguration(
              /*end_session_endpoint*/
              Uri.parse(
                config.discoveryDoc?.docJson?.getString("end_session_endpoint")
                  ?: ""
              ),
              config.tokenEndpoint
            ),
            this.config.clientId,
            ResponseTypeValues.CODE,
            Uri.parse(this.config.logoutRedirectUrl)
          )
        }
          .setScopes(this.config.scope)
          // AppAuth 0.7 sent no nonce; TokenRequestMapper builds the code exchange without one.
          .setNonce(null)
          .setAdditionalParameters(AuthParamsBuilder.buildAdditionalParameters(policy))
          .build()
      }
      .flatMapCompletable { authorizationRequest ->
        val completedIntent = PendingIntent.getActivity(
          context,
          authorizationRequest.hashCode(),
          successIntent,
          0
        )
        // Both PendingIntents use the request's hashCode as their request code; they stay distinct
        // because intent matching also compares the action.
        val canceledIntent =
          PendingIntent.getActivity(context, authorizationRequest.hashCode(), cancelIntent, 0)
        // Completes once the request has been handed to the browser tab; the outcome arrives later
        // as an intent for handleAuthResult.
        Completable.fromAction {
          authService.performAuthorizationRequest(
            authorizationRequest,
            completedIntent,
            canceledIntent,
            customTabsIntent
          )
        }
      }
      .doFinally(ServiceDisposer(authService))
  }

  /**
   * Returns true if the token expired.
   */
  override fun isLoggedOut(): Boolean {
    val state = tokenStorage.getState()

    // Both values are seconds; for example, not_before 1000 and refresh_token_expires_in 600 give
    // Date(1600000). A missing expiry counts as 0, and non-numeric text throws
    // NumberFormatException.
    val firstToken = state
      ?.lastTokenResponse
      ?.additionalParameters?.get("refresh_token_expires_in")?.run { Integer.parseInt(this) } ?: 0

    val time = state
      ?.lastTokenResponse
      ?.additionalParameters?.get("not_before")?.toLong()?.let { Date((it + firstToken) * 1000) }

    // If there is no state, no token response or no not_before, the user counts as logged out.
    val isTokenExpired = when (time) {
      null -> true
      else -> {
        a0.a.a.a("isTokenExpired").f("isTokenExpired: ${Date().after(time)}")
        Date().after(time)
      }
    }

    return isTokenExpired
  }

  /**
   * Stores the state of the auth process.
   */
  init {
    // Type arguments are erased, so this cast does not check at runtime that the storage really
    // holds AuthState.
    this.tokenStorage = tokenStorage as TokenStorage<AuthState>
  }

  /**
   * Runs from doFinally in startFlow to release the AuthorizationService created for the host
   * activity.
   */
  class ServiceDisposer internal constructor(private val authService: AuthorizationService) :
    Action {
    override fun run() {
      authService.dispose()
    }
  }
}
