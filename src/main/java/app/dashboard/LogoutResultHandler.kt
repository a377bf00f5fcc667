package app.dashboard

import app.base.ErrorType
import arrow.core.Either

/**
 * The end of the provider's sign-out: the local session is cleared whatever the provider answered,
 * so a failed end-session request still signs the user out of the app.
 */
class LogoutResultHandler(private val viewModel: DashboardViewModel2) : (Either<ErrorType, Unit>) -> Unit {
    override fun invoke(result: Either<ErrorType, Unit>) {
        viewModel.clearSession()
    }
}
