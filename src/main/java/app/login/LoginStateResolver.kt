/*
 * Decides whether the login state can be resolved without checking the token. Each early exit
 * emits a unit result on uiResults and returns that same value as an already-completed Single.
 * Otherwise the view model's tokenStatus Single is returned as is.
 */
package app.login

import app.base.ErrorType
import app.base.UiModelResults
import com.solretia.weenergies.models.LoginMethodPreference
import arrow.core.Either as Result
import r.a.Single

class LoginStateResolver(private val viewModel: LoginViewModel) : () -> Single<Result<ErrorType, Unit>> {

    override fun invoke(): Single<Result<ErrorType, Unit>> {

        // Checked first, so a logged-out user gets unit regardless of the login-method preference.
        if (viewModel.authService.isLoggedOut()) {

            viewModel.relays.uiResults.onNext(UiModelResults.unitResult)
            return Single.just(UiModelResults.unitResult)
        }

        // A password user who has not yet logged in successfully also stops here.
        if (viewModel.userSettings.loginMethodPreference == LoginMethodPreference.USE_PASSWORD && !viewModel.successfullyLoggedIn) {
            viewModel.relays.uiResults.onNext(UiModelResults.unitResult)
            return Single.just(UiModelResults.unitResult)
        }

        // All four conditions must hold: biometric preference, auto login off, no successful login
        // yet, and an active session. Only this path also emits on autoLoginResults.
        if (viewModel.userSettings.loginMethodPreference == LoginMethodPreference.BIOMETRIC_AUTH && !viewModel.autoLoginEnabled && !viewModel.successfullyLoggedIn && viewModel.isSessionActive) {

            viewModel.relays.uiResults.onNext(UiModelResults.unitResult)
            viewModel.relays.autoLoginResults.onNext(UiModelResults.unitResult)
            return Single.just(UiModelResults.unitResult)
        }

        // Reached, for example, when a password user has already logged in successfully.
        return viewModel.tokenStatus
    }
}
