/*
 * Applies DownPaymentAmountMapper to a loaded payment arrangement result, giving either the
 * formatted installment amount or an ErrorType for the screen.
 */
package app.payment.summary

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import app.common.ResourceText
import com.solretia.weenergies.models.PaymentArrangementDetails
import arrow.core.Either
import p.b.i
import p.b.d

object DownPaymentAmountResultMapper : r.a.d0.j<p.b.a<DataError, PaymentArrangementDetails>, p.b.a<ErrorType, ResourceText>> {
    override fun apply(value: p.b.a<DataError, PaymentArrangementDetails>): p.b.a<ErrorType, ResourceText> {
        return when (val accountNameResult = value.d(DownPaymentAmountMapper)) {
            is Either.Right -> Either.Right(accountNameResult.i)
            is Either.Left -> {
                // Only NetworkError maps to NoInternetConnectionError; any other DataError,
                // including subtypes added later, falls into else and maps to GeneralError.
                val errorType = when (accountNameResult.i) {
                    is DataError.NetworkError -> ErrorType.NoInternetConnectionError
                    else -> ErrorType.GeneralError
                }
                UiModelResults.toErrorResult(errorType)
            }
        }
    }
}
