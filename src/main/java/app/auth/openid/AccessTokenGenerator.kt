package app.auth.openid

import android.content.Context
import app.api.AuthTokenSource
import app.api.TokenStorage
import app.di.AppKodein
import io.reactivex.Single
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationService
import org.kodein.di.direct
import org.kodein.di.generic.instance
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Hands out the access token of the stored OpenID state, refreshing it first when it has expired.
 * The refresh request carries the sign-in policy kept as the storage's token. After [loggedOut] is
 * set, every request fails without reaching the server.
 */
class AppAuthAccessTokenGenerator : AuthTokenSource {

    val loggedOut = AtomicBoolean(false)

    private val authService: AuthorizationService by lazy {
        AuthorizationService(AppKodein.direct.instance<Context>("TAG_APP_CONTEXT"))
    }

    override fun accessToken(storage: TokenStorage<AuthState>): Single<String> = Single.create { emitter ->
        val state = storage.getState()
        val refresh: ((String?, net.openid.appauth.AuthorizationException?) -> Unit) -> Unit =
            if (loggedOut.get() || state == null) RefreshTokenFailCallback
            else RefreshTokenIfNecessaryCallback(authService, state, AuthParamsBuilder.buildAdditionalParameters(storage.getToken()))
        refresh { token, error ->
            // The state now holds the refreshed tokens (or the error): keep it.
            if (state != null && !loggedOut.get()) storage.setState(state)
            if (token != null) emitter.onSuccess(token)
            else emitter.tryOnError(error ?: IllegalStateException("No access token"))
        }
    }
}

typealias AccessTokenGenerator = AppAuthAccessTokenGenerator
