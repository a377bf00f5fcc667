/*
 * Handles an ErrorType-or-Unit result. A Left records a sign-in error through the view model's
 * analytics reporter, and a Right is ignored.
 */
package app.login

import app.base.ErrorType
import arrow.core.Either

class ErrorHandler(
    private val viewModel: LoginViewModel
) : (p.b.a<ErrorType, Unit>) -> Unit {
    override fun invoke(response: p.b.a<ErrorType, Unit>) {
        when (response) {
            is Either.Right -> {
            }
            is Either.Left -> {
                viewModel.analyticsReporter.trackSignInError()
            }
        }
    }
}
