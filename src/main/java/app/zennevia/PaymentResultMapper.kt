package app.zennevia

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import io.reactivex.functions.Function

/**
 * Narrows errors to two kinds: NetworkError becomes NoInternetConnectionError, and any other
 * DataError becomes GeneralError.
 */
object PaymentResultMapper :
    Function<p.b.a<DataError, Unit>, p.b.a<ErrorType, Unit>> {
    override fun apply(t: p.b.a<DataError, Unit>): p.b.a<ErrorType, Unit> =
        when (val mapped = t.d(UnitResultMapper)) {
            is p.b.a.c -> p.b.a.c(mapped.i)
            is p.b.a.b -> {
                val errorType = if (mapped.i is DataError.NetworkError) {
                    ErrorType.NoInternetConnectionError
                } else {
                    ErrorType.GeneralError
                }

                UiModelResults.failure(errorType)
            }
        }
}
