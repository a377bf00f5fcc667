package app.login

import android.content.Intent
import app.api.AuthResult
import app.base.ErrorType
import app.base.UiModelResults
import com.solretia.weenergies.service.impl.NoNetworkAvailableException
import io.reactivex.Single
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

/**
 * Hands the OpenID answer that came back to the landing screen (the completion and cancellation
 * intents OpenIdAuthManager builds) to the auth service. Once signed in, the stored token is read
 * again and the accounts load, as at the start, and the relays say where to go. A cancelled or
 * signed-out answer shows the sign-in again; a failure is reported like a failed flow. Other
 * intents (deep links) are not auth answers and are left alone.
 */
class AuthResultHandler(private val viewModel: LoginViewModel) : (Intent) -> Unit {

    override fun invoke(intent: Intent) {
        val action = intent.action ?: return
        if (action != RESPONSE && action != CANCELLATION) return

        viewModel.disposables += Single.defer { viewModel.authService.handleAuthResult(intent) }
                .flatMap { result ->
                    when (result) {
                        AuthResult.AUTHORIZED -> viewModel.tokenStatus
                        AuthResult.CANCELLED, AuthResult.LOGGED_OUT -> {
                            viewModel.relays.loggedOutRelay.onNext(UiModelResults.unitResult)
                            Single.just(UiModelResults.unitResult)
                        }
                        AuthResult.UNKNOWN_RESPONSE -> Single.just(UiModelResults.unitResult)
                    }
                }
                .subscribeBy(
                        onSuccess = { },
                        onError = {
                            if (it is NoNetworkAvailableException) {
                                viewModel.relays.noConnectionRelay.onNext(UiModelResults.unitResult)
                            } else {
                                viewModel.relays.loginResultRelay.onNext(UiModelResults.toErrorResult(ErrorType.GeneralError))
                            }
                        })
    }

    private companion object {
        const val RESPONSE = "com.weenergies.HANDLE_AUTHORIZATION_RESPONSE"
        const val CANCELLATION = "com.weenergies.HANDLE_AUTHORIZATION_CANCELLATION"
    }
}
