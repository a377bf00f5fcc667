package app.zennevia

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import io.reactivex.functions.Function
import p.b.a

object ResultPassthroughMapper : Function<a<DataError, Any>, a<ErrorType, Any>> {
    override fun apply(messageResult: a<DataError, Any>): a<ErrorType, Any> {
        // The a.c value passes through unchanged. Every DataError except NetworkError collapses
        // into GeneralError and loses its detail.
        return when (messageResult) {
            is a.c -> a.c(messageResult.i)
            is a.b -> UiModelResults.toErrorResult(
                when (messageResult.i) {
                    is DataError.NetworkError -> ErrorType.NoInternetConnectionError.instance
                    else -> ErrorType.GeneralError.instance
                }
            )
        }
    }
}
