/*
 * Wraps AutopayAccountNameMapper for a loaded autopay status result, so the screen gets either the
 * date text or an ErrorType instead of the raw DataError.
 */
package app.payment.summary

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import com.solretia.weenergies.models.AutopayStatus
import arrow.core.Either
import p.b.i
import p.b.d

object AutopayAccountNameResultMapper : r.a.d0.j<p.b.a<DataError, AutopayStatus>, p.b.a<ErrorType, String>> {
    override fun apply(value: p.b.a<DataError, AutopayStatus>): p.b.a<ErrorType, String> {
        // The date text is returned in a fresh Either.Right; only the Left branch changes the
        // error into an ErrorType.
        return when (val accountNameResult = value.d(AutopayAccountNameMapper)) {
            is Either.Right -> Either.Right(accountNameResult.i)
            is Either.Left -> {
                val errorType = when (accountNameResult.i) {
                    is DataError.NetworkError -> ErrorType.NoInternetConnectionError
                    else -> ErrorType.GeneralError
                }
                UiModelResults.toErrorResult(errorType)
            }
        }
    }
}
