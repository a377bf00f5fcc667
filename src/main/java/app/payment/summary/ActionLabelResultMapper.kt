/*
 * Turns a loaded payment arrangement result into the action label for the arrangement card. It
 * hands the details to ArrangementActionLabelMapper and reduces any DataError to one of two
 * ErrorType values the screen can show.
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

object ActionLabelResultMapper : r.a.d0.j<p.b.a<DataError, PaymentArrangementDetails>, p.b.a<ErrorType, ResourceText>> {
    override fun apply(value: p.b.a<DataError, PaymentArrangementDetails>): p.b.a<ErrorType, ResourceText> {
        return when (val mapped = value.d(ArrangementActionLabelMapper)) {
            is Either.Right -> Either.Right(mapped.i)
            is Either.Left -> {
                // A DataError.NetworkError becomes NoInternetConnectionError, and every other
                // DataError subtype falls to GeneralError.
                val errorType = when (mapped.i) {
                    is DataError.NetworkError -> ErrorType.NoInternetConnectionError
                    else -> ErrorType.GeneralError
                }
                UiModelResults.toErrorResult(errorType)
            }
        }
    }
}
