package app.overview.cards

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import io.reactivex.functions.Function

internal object ToDataStatusResult: Function<p.b.a<DataError, Boolean>, p.b.a<ErrorType, Boolean>> {
    /**
     * In p.b.a.c the Boolean is rewrapped unchanged. NetworkError becomes
     * NoInternetConnectionError, and every other DataError becomes GeneralError.
     */
    override fun apply(result: p.b.a<DataError, Boolean>) = when (result) {
        is p.b.a.c -> p.b.a.c(result.i)
        is p.b.a.b -> when (result.i) {
            is DataError.NetworkError -> UiModelResults.toErrorResult(ErrorType.NoInternetConnectionError)
            else -> UiModelResults.toErrorResult(ErrorType.GeneralError)
        }
    }
}
