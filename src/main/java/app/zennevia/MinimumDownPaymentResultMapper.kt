package app.zennevia

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import app.common.ResourceText
import io.reactivex.functions.Function
import p.b.a

object MinimumDownPaymentResultMapper : Function<a<DataError, Double>, a<ErrorType, ResourceText>> {
    override fun apply(minimumDownAmountResult: a<DataError, Double>): a<ErrorType, ResourceText> {
        // The result goes through .d with MinimumDownPaymentFormatter first. NetworkError becomes
        // NoInternetConnectionError and every other DataError becomes GeneralError.
        return when (val formatted = minimumDownAmountResult.d(MinimumDownPaymentFormatter)) {
            is a.c -> a.c(formatted.i)
            is a.b -> UiModelResults.toErrorResult(
                when (formatted.i) {
                    is DataError.NetworkError -> ErrorType.NoInternetConnectionError.instance
                    else -> ErrorType.GeneralError.instance
                }
            )
        }
    }
}
