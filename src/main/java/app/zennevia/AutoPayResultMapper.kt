/*
 * Turns a loaded payment arrangement result into a Boolean UI result. It calls d with
 * AutoPayEnabledSelector, then recasts any DataError as an ErrorType.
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

internal object AutoPayResultMapper :
    Function<a<DataError, PaymentArrangementDetails>, a<ErrorType, Boolean>> {
    override fun apply(
        result: a<DataError, PaymentArrangementDetails>
    ): a<ErrorType, Boolean> =
        when (val mappedResult = result.d(AutoPayEnabledSelector)) {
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
