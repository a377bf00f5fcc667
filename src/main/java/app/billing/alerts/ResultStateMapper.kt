package app.billing.alerts

import app.account.domain.DataError
import app.base.ErrorType
import app.base.toErrorResult
import io.reactivex.functions.Function

object ResultStateMapper :
    Function<p.b.a<DataError, Unit>, p.b.a<ErrorType, Unit>> {

    /**
     * Only NetworkError becomes NoInternetConnectionError; every other DataError becomes
     * GeneralError.
     */
    override fun apply(option: p.b.a<DataError, Unit>): p.b.a<ErrorType, Unit> =
        when (option) {
            is p.b.a.c -> p.b.a.c(option.i)
            is p.b.a.b -> {
                val errorType = when (option.i) {
                    is DataError.NetworkError -> ErrorType.NoInternetConnectionError
                    else -> ErrorType.GeneralError
                }

                toErrorResult(errorType)
            }
        }
}
