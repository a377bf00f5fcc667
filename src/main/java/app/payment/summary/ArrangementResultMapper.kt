/*
 * Turns an account result into a Boolean UI result. The account result goes through `d` with
 * OpenAccountFilter, and a right value is rewrapped unchanged.
 */
package app.payment.summary

import app.base.ErrorType
import app.base.UiModelResults
import app.account.domain.DataError
import com.solretia.weenergies.models.Account
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i
import p.b.d

internal object ArrangementResultMapper : Function<p.b.a<DataError, Account>, p.b.a<ErrorType, Boolean>> {
    /**
     * Only NetworkError is singled out as NoInternetConnectionError; every other DataError
     * subtype, including new ones, becomes GeneralError.
     */
    override fun apply(result: p.b.a<DataError, Account>): p.b.a<ErrorType, Boolean> =
        when (val mapped = result.d(OpenAccountFilter)) {
            is Either.Right -> Either.Right(mapped.i)
            is Either.Left -> UiModelResults.toErrorResult(
                when (mapped.i) {
                    is DataError.NetworkError -> ErrorType.NoInternetConnectionError
                    else -> ErrorType.GeneralError
                }
            )
        }
}
