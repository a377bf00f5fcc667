/*
 * Maps a boolean enrollment result to button text or a UI error result. UnenrollButtonTextMapper
 * is passed to d; a Right is rewrapped from its i value, and a Left error is narrowed to a UI
 * error type.
 */
package app.budget.billing.ui

import app.base.ErrorType
import app.common.ResourceText
import app.base.UiModelResults
import app.account.domain.DataError
import p.b.a
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i
import p.b.d

object EnrollButtonStateMapper : Function<a<DataError, Boolean>, a<ErrorType, ResourceText>> {
    override fun apply(result: a<DataError, Boolean>): a<ErrorType, ResourceText> =
        when (val mapped = result.d(UnenrollButtonTextMapper)) {
            is Either.Right -> Either.Right(mapped.i)
            is Either.Left -> {
                // NetworkError becomes NoInternetConnectionError; any other DataError becomes
                // GeneralError, the same split as ConfirmationHeaderStateMapper.
                val errorType =
                    when (mapped.i) {
                        is DataError.NetworkError -> ErrorType.NoInternetConnectionError
                        else -> ErrorType.GeneralError
                    }

                // The error type is turned into the returned value by
                // UiModelResults.toErrorResult.
                UiModelResults.toErrorResult(errorType)
            }
        }
}
