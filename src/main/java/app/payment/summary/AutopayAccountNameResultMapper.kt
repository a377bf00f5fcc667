package app.payment.summary

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import com.solretia.weenergies.models.AutopayStatus

object AutopayAccountNameResultMapper : r.a.d0.j<p.b.a<DataError, AutopayStatus>, p.b.a<ErrorType, String>> {
    override fun apply(value: p.b.a<DataError, AutopayStatus>): p.b.a<ErrorType, String> {
        // The result is a plain String, so a missing date shows as empty text. NetworkError maps
        // to NoInternetConnectionError, and every other DataError to GeneralError.
        return when (val accountNameResult = value.d(AutopayAccountNameMapper)) {
            is p.b.a.c -> p.b.a.c(accountNameResult.i)
            is p.b.a.b -> {
                val errorType = when (accountNameResult.i) {
                    is DataError.NetworkError -> ErrorType.NoInternetConnectionError.instance
                    else -> ErrorType.GeneralError.instance
                }
                UiModelResults.toErrorResult(errorType)
            }
        }
    }
}
