/*
 * Applies AutopayBankLabelMapper to a loaded autopay status result and maps its DataError to an
 * ErrorType, giving the screen either a bank label or an error it can show.
 */
package app.payment.summary

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import app.common.ResourceText
import com.solretia.weenergies.models.AutopayStatus
import arrow.core.Either
import p.b.i
import p.b.d

object AutopayBankLabelResultMapper : r.a.d0.j<p.b.a<DataError, AutopayStatus>, p.b.a<ErrorType, ResourceText>> {
    override fun apply(value: p.b.a<DataError, AutopayStatus>): p.b.a<ErrorType, ResourceText> {
        return when (val mapped = value.d(AutopayBankLabelMapper)) {
            is Either.Right -> Either.Right(mapped.i)
            is Either.Left -> {
                // A network failure becomes NoInternetConnectionError, and every other DataError
                // becomes GeneralError.
                val errorType = when (mapped.i) {
                    is DataError.NetworkError -> ErrorType.NoInternetConnectionError
                    else -> ErrorType.GeneralError
                }
                UiModelResults.toErrorResult(errorType)
            }
        }
    }
}
