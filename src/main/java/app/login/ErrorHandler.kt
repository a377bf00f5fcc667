package app.login

import app.base.ErrorType

/**
 * Only failures are tracked, as sign-in errors; success is ignored.
 */
class ErrorHandler(
    private val viewModel: LoginViewModel
) : (p.b.a<ErrorType, Unit>) -> Unit {
    override fun invoke(response: p.b.a<ErrorType, Unit>) {
        when (response) {
            is p.b.a.c -> {
            }
            is p.b.a.b -> {
                viewModel.analyticsReporter.trackSignInError()
            }
        }
    }
}
