/*
 * Maps data-layer results to UI results for use in an Rx map. A Right result is rebuilt as a
 * Right. A Left has its DataError turned into an ErrorType and wrapped by UiModelResults.
 */
package app.bill.breakdown

import app.account.domain.DataError
import app.base.ErrorType
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i
import app.base.UiModelResults

class ResultStateMapper<T> : Function<p.b.a<DataError, T>, p.b.a<ErrorType, T>> {
    override fun apply(dataResult: p.b.a<DataError, T>): p.b.a<ErrorType, T> = when (dataResult) {
        is Either.Right -> Either.Right(dataResult.i)
        is Either.Left -> UiModelResults.toErrorResult(
                dataResult.i.toErrorType(ErrorType.GeneralError))
    }


    /**
     * Only NetworkError gets a specific type; every other DataError falls back to the given
     * default.
     */
    private fun DataError.toErrorType(default: ErrorType): ErrorType = when (this) {
        is DataError.NetworkError -> ErrorType.NoInternetConnectionError
        else -> default
    }

}
