/*
 * Produces the due-on message from a payment arrangement result. It calls d with
 * DueOnMessageMapper and recasts failures as ErrorType values.
 */
package app.zennevia

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import app.common.ResourceText
import com.solretia.weenergies.models.PaymentArrangementDetails
import io.reactivex.functions.Function
import p.b.a
import arrow.core.Either
import p.b.i
import p.b.d

internal object DueMessageResultMapper :
    Function<a<DataError, PaymentArrangementDetails>, a<ErrorType, ResourceText>> {
    override fun apply(
        result: a<DataError, PaymentArrangementDetails>
    ): a<ErrorType, ResourceText> =
        when (val mappedResult = result.d(DueOnMessageMapper)) {
            is Either.Right -> Either.Right(mappedResult.i)
            is Either.Left ->
                UiModelResults.toErrorResult(
                    when (mappedResult.i) {
                        is DataError.NetworkError -> ErrorType.NoInternetConnectionError
                        else -> ErrorType.GeneralError
                    }
                )
        }
}
