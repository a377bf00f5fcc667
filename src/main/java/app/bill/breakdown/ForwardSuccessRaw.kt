/*
 * Forwards a result of any type to the UI. The success value passes through unchanged, a
 * NetworkError becomes NoInternetConnectionError and every other DataError becomes GeneralError.
 */
package app.bill.breakdown

import app.account.domain.DataError
import arrow.core.Either
import io.reactivex.functions.Function
import app.base.ErrorType
import app.base.UiModelResults

object ForwardSuccessRaw : Function<Either<DataError, Any>, Either<ErrorType, Any>> {
    override fun apply(result: Either<DataError, Any>): Either<ErrorType, Any> =
        result.fold(
            { error ->
                UiModelResults.toErrorResult(
                    when (error) {
                        is DataError.NetworkError -> ErrorType.NoInternetConnectionError
                        else -> ErrorType.GeneralError
                    }
                )
            },
            { Either.Right(it) }
        )
}
