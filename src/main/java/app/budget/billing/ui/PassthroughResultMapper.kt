/*
 * Converts a result's error side to a UI error type, using the same logic as OptionalResultMapper.
 * A Right is rewrapped from its i value with a wildcard type.
 */
package app.budget.billing.ui

import app.base.ErrorType
import app.base.UiModelResults
import app.account.domain.DataError
import p.b.a
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i

object PassthroughResultMapper : Function<a<DataError, *>, a<ErrorType, *>> {
    override fun apply(result: a<DataError, *>): a<ErrorType, *> =
        when (result) {
            is Either.Right -> Either.Right(result.i)
            is Either.Left -> {
                // Only a network error is reported as NoInternetConnectionError; all others become
                // GeneralError.
                val errorType =
                    when (result.i) {
                        is DataError.NetworkError -> ErrorType.NoInternetConnectionError
                        else -> ErrorType.GeneralError
                    }

                // UiModelResults.toErrorResult builds the returned error value.
                UiModelResults.toErrorResult(errorType)
            }
        }
}
