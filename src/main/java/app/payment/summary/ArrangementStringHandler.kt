/*
 * On a successful string result, appends the string to the user settings' seen payment options;
 * failures leave settings untouched.
 */
package app.payment.summary

import app.account.domain.DataError
import arrow.core.Either
import p.b.i

class ArrangementStringHandler(private val viewModel: PaymentSummaryViewModel) : (p.b.a<DataError, String>) -> Unit {
    override fun invoke(result: p.b.a<DataError, String>) {
        when (result) {
            is Either.Right -> {
                viewModel.userSettings.apply { paymentOptionsSeen += result.i }
            }
            is Either.Left -> {
            }
        }
    }
}
