package app.autopay.enrollment

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import io.reactivex.functions.Function

/**
 * DataError.NetworkError becomes NoInternetConnectionError, and every other DataError, including
 * NoResult, becomes GeneralError. The p.b.a.c value passes unchanged.
 */
object AutopayStatusMapper : Function<p.b.a<DataError, Any>, p.b.a<ErrorType, Any>> {
    override fun apply( t: p.b.a<DataError, Any>): p.b.a<ErrorType, Any> {
        return when (t) {
            is p.b.a.c -> p.b.a.c(t.i)
            is p.b.a.b -> UiModelResults.failure(
                if (t.i is DataError.NetworkError) {
                    ErrorType.NoInternetConnectionError.instance
                } else {
                    ErrorType.GeneralError.instance
                }
            )
        }
    }
}
