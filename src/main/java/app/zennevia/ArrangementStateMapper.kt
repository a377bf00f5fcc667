/*
 * Passes a payment arrangement plan type through unchanged and turns a DataError into an ErrorType
 * result for the UI. A NetworkError becomes NoInternetConnectionError and every other error
 * becomes GeneralError, both wrapped by UiModelResults.toErrorResult.
 */
package app.zennevia

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i

object ArrangementStateMapper :
    Function<p.b.a<DataError, PaymentArrangementPlanType>, p.b.a<ErrorType, PaymentArrangementPlanType>> {
    override fun apply(t: p.b.a<DataError, PaymentArrangementPlanType>): p.b.a<ErrorType, PaymentArrangementPlanType> =
        when (t) {
            is Either.Right -> Either.Right(t.i)
            is Either.Left -> {
                val errorType = if (t.i is DataError.NetworkError) {
                    ErrorType.NoInternetConnectionError
                } else {
                    ErrorType.GeneralError
                }

                UiModelResults.toErrorResult(errorType)
            }
        }
}
