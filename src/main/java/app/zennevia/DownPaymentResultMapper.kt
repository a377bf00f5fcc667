package app.zennevia

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import app.common.ResourceText
import io.reactivex.functions.Function
import p.b.a

internal object DownPaymentResultMapper :
    Function<a<DataError, Double?>, a<ErrorType, ResourceText>> {
    /**
     * The a.c amount becomes the down payment message, with null shown as 0.0. NetworkError maps
     * to NoInternetConnectionError and every other DataError to GeneralError.
     */
    override fun apply(
        result: a<DataError, Double?>
    ): a<ErrorType, ResourceText> =
        when (val mappedResult = result.d(DownPaymentMessageMapper)) {
            is a.c -> a.c(mappedResult.i)
            is a.b ->
                UiModelResults.toErrorResult(
                    when (mappedResult.i) {
                        is DataError.NetworkError -> ErrorType.NoInternetConnectionError.instance
                        else -> ErrorType.GeneralError.instance
                    }
                )
        }
}
