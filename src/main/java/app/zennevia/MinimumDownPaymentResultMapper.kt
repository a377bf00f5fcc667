/*
 * Turns a minimum down payment result into display text or a UI error, using
 * MinimumDownPaymentFormatter for the amount.
 */
package app.zennevia

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import app.common.ResourceText
import io.reactivex.functions.Function
import p.b.a
import arrow.core.Either
import p.b.i
import p.b.d

object MinimumDownPaymentResultMapper : Function<a<DataError, Double>, a<ErrorType, ResourceText>> {
    override fun apply(minimumDownAmountResult: a<DataError, Double>): a<ErrorType, ResourceText> {
        // The value returned by d with MinimumDownPaymentFormatter is matched. A Right is
        // rewrapped as it is, and a Left is reduced to NoInternetConnectionError or GeneralError.
        return when (val formatted = minimumDownAmountResult.d(MinimumDownPaymentFormatter)) {
            is Either.Right -> Either.Right(formatted.i)
            is Either.Left -> UiModelResults.toErrorResult(
                when (formatted.i) {
                    is DataError.NetworkError -> ErrorType.NoInternetConnectionError
                    else -> ErrorType.GeneralError
                }
            )
        }
    }
}
