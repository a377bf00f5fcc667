package app.zennevia

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import io.reactivex.functions.Function

/**
 * Passes the c value through unchanged. Only NetworkError shows as no internet; every other
 * DataError shows as GeneralError.
 */
object ArrangementStateMapper :
    Function<p.b.a<DataError, PaymentArrangementPlanType>, p.b.a<ErrorType, PaymentArrangementPlanType>> {
    override fun apply(t: p.b.a<DataError, PaymentArrangementPlanType>): p.b.a<ErrorType, PaymentArrangementPlanType> =
        when (t) {
            is p.b.a.c -> p.b.a.c(t.i)
            is p.b.a.b -> {
                val errorType = if (t.i is DataError.NetworkError) {
                    ErrorType.NoInternetConnectionError
                } else {
                    ErrorType.GeneralError
                }

                UiModelResults.failure(errorType)
            }
        }
}
