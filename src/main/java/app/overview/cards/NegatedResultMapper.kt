/*
 * Passes NegateBoolean to d on a data result, then converts the data-error side into a UI error
 * type.
 */
package app.overview.cards

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i
import p.b.d

internal object NegatedResultMapper: Function<p.b.a<DataError, Boolean>, p.b.a<ErrorType, Boolean>> {
    /**
     * A DataError.NetworkError becomes NoInternetConnectionError and every other DataError becomes
     * GeneralError, so callers can only tell an offline failure apart from all other failures.
     */
    override fun apply(result: p.b.a<DataError, Boolean>) = when (val boolResult = result.d(NegateBoolean)) {
        is Either.Right -> Either.Right(boolResult.i)
        is Either.Left -> when (boolResult.i) {
            is DataError.NetworkError -> UiModelResults.toErrorResult(ErrorType.NoInternetConnectionError)
            else -> UiModelResults.toErrorResult(ErrorType.GeneralError)
        }
    }
}
