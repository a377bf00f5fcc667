/*
 * Loads payment options from the store and passes the stream through n with a private mapper, so
 * callers receive ErrorType rather than DataError on the error side.
 */
package app.payment.summary

import app.base.ErrorType
import app.account.domain.DataError
import arrow.core.Either
import p.b.i
import r.a.Rx.n
import app.base.toErrorResult

internal class PaymentOptionsSource(private val store: PaymentOptionsStore) : () -> r.a.u_2<p.b.a<ErrorType, Boolean>> {
    override fun invoke(): r.a.u_2<p.b.a<ErrorType, Boolean>> {
        // Unlike the loaders, this request is not passed through combineEvents with a loading
        // spinner view model.
        return store.paymentOptionsDataStore.getPaymentOptions()
            .n(PaymentOptionsResultMapper)
    }

    /**
     * Private mapper used only by this source; it keeps the Boolean value and translates the error
     * type.
     */
    private object PaymentOptionsResultMapper :
        r.a.d0.j<p.b.a<DataError, Boolean>, p.b.a<ErrorType, Boolean>> {
        override fun apply(result: p.b.a<DataError, Boolean>): p.b.a<ErrorType, Boolean> {
            return when (result) {
                is Either.Right -> {
                    // The value is rewrapped because the left type changes from DataError to
                    // ErrorType.
                    Either.Right(result.i)
                }
                is Either.Left -> {
                    // The inner when picks the ErrorType first, NoInternetConnectionError for
                    // NetworkError and GeneralError otherwise, and toErrorResult is applied once
                    // to whichever is picked.
                    when (result.i) {
                        is DataError.NetworkError -> {
                            ErrorType.NoInternetConnectionError
                        }
                        else -> {
                            ErrorType.GeneralError
                        }
                    }.toErrorResult()
                }
            }
        }
    }
}
