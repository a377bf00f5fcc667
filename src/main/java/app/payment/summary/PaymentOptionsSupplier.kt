/*
 * Each invoke calls observeOptions on the store's paymentOptionsDataStore and maps every emitted
 * Boolean result through a private mapper. This means callers only receive ErrorType errors, never
 * DataError ones.
 */
package app.payment.summary

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import io.reactivex.Single
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i

/**
 * Supplies the payment options as a [Single], with data errors mapped to [ErrorType].
 */
class PaymentOptionsSupplier(
    private val store: PaymentOptionsStore,
) : () -> Single<p.b.a<ErrorType, Boolean>> {

    /**
     * A Right Boolean passes through unchanged. A Left becomes an error result with
     * NoInternetConnectionError for a NetworkError and GeneralError for any other DataError.
     */
    private object PaymentOptionMapper :
        Function<p.b.a<DataError, Boolean>, p.b.a<ErrorType, Boolean>> {
        override fun apply(t: p.b.a<DataError, Boolean>): p.b.a<ErrorType, Boolean> {
            return when (t) {
                is Either.Right -> Either.Right(t.i)
                is Either.Left -> UiModelResults.toErrorResult(
                    if (t.i is DataError.NetworkError) ErrorType.NoInternetConnectionError
                    else ErrorType.GeneralError
                )
            }
        }
    }

    /**
     * A fresh observeOptions call is made on every invoke, and no result is kept here.
     */
    override fun invoke(): Single<p.b.a<ErrorType, Boolean>> =
        with(store.paymentOptionsDataStore) {
            observeOptions().map(PaymentOptionMapper)
        }
}
