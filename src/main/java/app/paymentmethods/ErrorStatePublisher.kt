/*
 * Forwards each string result, whether success or error, unchanged into the view model's
 * stringResults event stream.
 */
package app.paymentmethods

import app.base.ErrorType
import p.b.a

internal class ErrorStatePublisher(val viewModel: PaymentMethodsViewModel) : (a<ErrorType, String>) -> Unit {
    override fun invoke(it: a<ErrorType, String>) {
        viewModel.events.stringResults.onNext(it)
    }
}
