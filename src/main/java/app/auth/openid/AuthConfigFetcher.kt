/*
 * Wraps AppAuth's callback-based discovery fetch in a Single. On subscribe it checks connectivity
 * through the manager, then asks AuthorizationServiceConfiguration to load the discovery document
 * from the manager's configured URL. The nested callback later completes the same emitter with the
 * configuration or an error, checking disposal first so that a cancelled subscriber receives
 * nothing.
 */
package app.auth.openid

import android.net.Uri
import com.solretia.weenergies.service.AuthorizationExceptionIllegalState
import com.solretia.weenergies.service.AuthorizationExceptionNative
import com.solretia.weenergies.service.impl.NoNetworkAvailableException
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationServiceConfiguration

class AuthConfigFetcher(
  private val manager: OpenIdAuthManager
) : SingleOnSubscribe<AuthorizationServiceConfiguration> {

  /**
   * Subscribe to fetch Auth config
   */
  override fun subscribe(emitter: SingleEmitter<AuthorizationServiceConfiguration>) {
    try {
      // Fails fast before any request starts; the catch below routes this and any exception thrown
      // while starting the fetch to the emitter.
      if (!manager.isNetworkConnected()) {
        throw NoNetworkAvailableException()
      }

      AuthorizationServiceConfiguration.fetchFromUrl(
        Uri.parse(manager.config.configurationUrl),
        AuthFetchCallback(emitter)
      )
    } catch (e: Exception) {
      // tryOnError, unlike onError, does not pass an error that arrives after disposal to the
      // global RxJava error handler.
      if (!emitter.isDisposed) {
        emitter.tryOnError(e)
      }
    }
  }

  /**
   * Helper callback that propagates the result or errors to emitter
   */
  class AuthFetchCallback(
    private val emitter: SingleEmitter<AuthorizationServiceConfiguration>
  ) : AuthorizationServiceConfiguration.RetrieveConfigurationCallback {
    override fun onFetchConfigurationCompleted(
      config: AuthorizationServiceConfiguration?,
      ex: AuthorizationException?
    ) {
      if (!emitter.isDisposed) {
        // An exception wins if both values arrive; a call with neither is reported as an illegal
        // state so that the Single still terminates.
        if (ex != null) {
          emitter.tryOnError(AuthorizationExceptionNative(ex))
        } else if (config != null) {
          emitter.onSuccess(config)
        } else {
          emitter.tryOnError(AuthorizationExceptionIllegalState)
        }
      }
    }
  }
}
