/*
 * Applies DownPaymentLabelMapper to a loaded payment arrangement result, so the caption goes
 * through the same success and error handling as the amount from DownPaymentAmountResultMapper.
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

object DownPaymentLabelResultMapper : r.a.d0.j<p.b.a<DataError, PaymentArrangementDetails>, p.b.a<ErrorType, ResourceText>> {
    override fun apply(value: p.b.a<DataError, PaymentArrangementDetails>): p.b.a<ErrorType, ResourceText> {
        return when (val mapped = value.d(DownPaymentLabelMapper)) {
            is Either.Right -> Either.Right(mapped.i)
            is Either.Left -> {
                // NetworkError becomes NoInternetConnectionError; any other DataError becomes
                // GeneralError.
                val errorType = when (mapped.i) {
                    is DataError.NetworkError -> ErrorType.NoInternetConnectionError
                    else -> ErrorType.GeneralError
                }
                UiModelResults.toErrorResult(errorType)
            }
        }
    }
}
