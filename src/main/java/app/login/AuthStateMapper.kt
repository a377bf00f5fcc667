/*
 * Picks which LoginViewModel relay fires after the startup token check. A Right flag routes by
 * whether a token is stored and by remote config. A failure routes by connectivity and error kind,
 * and may switch on autoLoginEnabled. The output is Some relay, None when nothing should fire, or
 * an error result.
 */
package app.login

import app.account.domain.DataError
import app.account.domain.ResponseError
import app.base.ErrorType
import app.base.UiModelResults
import app.common.LatestValueProcessor
import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import io.reactivex.functions.Function

class AuthStateMapper(private val viewModel: LoginViewModel, private val hasStoredToken: Boolean):
    Function<Either<DataError, Boolean>, Either<ErrorType, Option<LatestValueProcessor<Either<ErrorType, Unit>>>>> {

    override fun apply(t: Either<DataError, Boolean>): Either<ErrorType, Option<LatestValueProcessor<Either<ErrorType, Unit>>>> = when(t){
        is Either.Right -> {
            val step =
                if (!t.b)
                // No stored token
                    Some(viewModel.relays.loggedOutRelay)
                else if (viewModel.isGasOnlyOpCo && viewModel.remoteConfigService.isVisible() && viewModel.remoteConfigService.isDismissible()) {
                    Some(viewModel.relays.registrationRelay)
                } else
                    Some(viewModel.relays.loginRequiredRelay)

            Either.Right(step)
        }
        is Either.Left -> when {
            // When connected, the error's type decides. NeedsUpdate and ApplicationMaintenance are
            // matched before the general ResponseError case, so they fire nothing instead of
            // responseErrorRelay, and any other error becomes GeneralError.
            !viewModel.authService.isNetworkConnected() -> {
                when {
                    // The Left carries no flag, so the constructor's hasStoredToken decides the
                    // offline case.
                    hasStoredToken -> Either.Right(Some(viewModel.relays.storedTokenRelay))
                    viewModel.autoLoginEnabled -> Either.Right(
                        Some(
                            viewModel.relays.loggedOutRelay
                        )
                    )
                    else -> {
                        // Only the first offline failure without a token shows no-connection;
                        // later ones go to loggedOutRelay.
                        viewModel.autoLoginEnabled = true
                        Either.Right(Some(viewModel.relays.noConnectionRelay))
                    }
                }
            }
            else -> when (t.a) {
                is ResponseError.NeedsUpdate -> Either.Right(None)
                is ResponseError.ApplicationMaintenance -> Either.Right(None)
                is ResponseError -> Either.Right(Some(viewModel.relays.responseErrorRelay))
                else -> UiModelResults.toErrorResult(ErrorType.GeneralError)
            }
        }
    }
}
