package app.payment.summary

import app.base.ErrorType
import app.base.UiModelResults
import app.account.domain.DataError
import io.reactivex.functions.Function

/**
 * Passes the c value through unchanged; a NetworkError becomes NoInternetConnectionError, any
 * other DataError becomes GeneralError.
 */
internal object ArrangementStatusMapper : Function<p.b.a<DataError, Unit>, p.b.a<ErrorType, Unit>> {
    override fun apply(result: p.b.a<DataError, Unit>): p.b.a<ErrorType, Unit> = when (result) {
        is p.b.a.c -> p.b.a.c(result.i)
        is p.b.a.b -> UiModelResults.toErrorResult(
            when (result.i) {
                is DataError.NetworkError -> ErrorType.NoInternetConnectionError.instance
                else -> ErrorType.GeneralError.instance
            }
        )
    }
}
