package app.overview.cards

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import io.reactivex.functions.Function

internal object NegatedResultMapper: Function<p.b.a<DataError, Boolean>, p.b.a<ErrorType, Boolean>> {
    /**
     * NegateBoolean is applied through d before matching. NetworkError maps to
     * NoInternetConnectionError, and any other DataError to GeneralError.
     */
    override fun apply(result: p.b.a<DataError, Boolean>) = when (val boolResult = result.d(NegateBoolean)) {
        is p.b.a.c -> p.b.a.c(boolResult.i)
        is p.b.a.b -> when (boolResult.i) {
            is DataError.NetworkError -> UiModelResults.toErrorResult(ErrorType.NoInternetConnectionError)
            else -> UiModelResults.toErrorResult(ErrorType.GeneralError)
        }
    }
}
