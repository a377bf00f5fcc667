package app.paymentmethods.viewmodel

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import io.reactivex.functions.Function

/**
 * DataError.NetworkError becomes NoInternetConnectionError and every other DataError becomes
 * GeneralError. In the p.b.a.c case, the value is rewrapped unchanged.
 */
class ResultStateMapper<T> : Function<p.b.a<DataError, T>, p.b.a<ErrorType, T>> {
    override fun apply(it: p.b.a<DataError, T>): p.b.a<ErrorType, T> {
        return when (it) {
            is p.b.a.c -> p.b.a.c(it.i)
            is p.b.a.b -> {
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
