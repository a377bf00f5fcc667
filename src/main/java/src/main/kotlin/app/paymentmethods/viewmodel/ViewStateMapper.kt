package app.paymentmethods.viewmodel

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import io.reactivex.functions.Function

/**
 * Applies the same error mapping as ResultStateMapper to the finished view state. NetworkError
 * gives NoInternetConnectionError, and any other error gives GeneralError.
 */
class ViewStateMapper<T> : Function<p.b.a<DataError, T>, p.b.a<ErrorType, T>> {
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
