package app.payment.summary

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import io.reactivex.functions.Function

/**
 * This mapping is typed on Any. NetworkError gives NoInternetConnectionError, and every other
 * DataError gives GeneralError.
 */
internal object PaymentOptionResultMapper :
    Function<p.b.a<DataError, Any>, p.b.a<ErrorType, Any>> {
    override fun apply(t: p.b.a<DataError, Any>): p.b.a<ErrorType, Any> {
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
