/*
 * Converts a payment arrangement result into the down payment due date text. It calls d with
 * DueDateTextMapper and turns a DataError into an ErrorType.
 */
package app.zennevia

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import com.solretia.weenergies.models.PaymentArrangementDetails
import io.reactivex.functions.Function
import p.b.a
import arrow.core.Either
import p.b.i
import p.b.d

internal object DueDateResultMapper :
    Function<a<DataError, PaymentArrangementDetails>, a<ErrorType, String>> {
    override fun apply(
        result: a<DataError, PaymentArrangementDetails>
    ): a<ErrorType, String> =
        when (val mappedResult = result.d(DueDateTextMapper)) {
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
