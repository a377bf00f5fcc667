/*
 * Converts a result's error side from DataError to ErrorType. PaymentMethodClickAction applies it
 * to processPayment results before ResultForwarder. A Right is rebuilt around it.i unchanged.
 */
package app.paymentmethods.viewmodel

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i

class ResultStateMapper<T> : Function<p.b.a<DataError, T>, p.b.a<ErrorType, T>> {
    override fun apply(it: p.b.a<DataError, T>): p.b.a<ErrorType, T> {
        return when (it) {
            is Either.Right -> Either.Right(it.i)
            is Either.Left -> {
                // NetworkError becomes NoInternetConnectionError and every other DataError becomes
                // GeneralError. Either one is wrapped by UiModelResults.toErrorResult.
                it.i.let { error ->
                    UiModelResults.toErrorResult(when (error) {
                        is DataError.NetworkError -> ErrorType.NoInternetConnectionError
                        else -> ErrorType.GeneralError
                    })
                }
            }
        }
    }
}
