/*
 * Turns payment arrangement details into balance text for the UI. A Right result yields the
 * ResourceText built by PaymentDetailsAmountMapper, and a Left DataError becomes an ErrorType
 * result through UiModelResults.toErrorResult.
 */
package app.zennevia

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import app.common.ResourceText
import com.solretia.weenergies.models.PaymentArrangementDetails
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i
import p.b.d

object PaymentDetailsStateMapper :
    Function<p.b.a<DataError, PaymentArrangementDetails>, p.b.a<ErrorType, ResourceText>> {
    override fun apply(t: p.b.a<DataError, PaymentArrangementDetails>): p.b.a<ErrorType, ResourceText> =
        when (val mapped = t.d(
            PaymentDetailsAmountMapper
        )) {
            is Either.Right -> Either.Right(mapped.i)
            is Either.Left -> {
                // Only DataError.NetworkError is told apart; any other error falls to
                // GeneralError.
                val errorType = if (mapped.i is DataError.NetworkError) {
                    ErrorType.NoInternetConnectionError
                } else {
                    ErrorType.GeneralError
                }

                UiModelResults.toErrorResult(errorType)
            }
        }
}
