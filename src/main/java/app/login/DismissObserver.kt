/*
 * Reports a dismiss to analytics for every result it receives; whether the result is a success or
 * an error is ignored.
 */
package app.login

import app.base.ErrorType
import arrow.core.Either as Result

class DismissObserver(private val viewModel: LoginViewModel) : (Result<ErrorType, Unit>) -> Unit {

    override fun invoke(result: Result<ErrorType, Unit>) {

        viewModel.analyticsReporter.trackDismiss()
    }
}
