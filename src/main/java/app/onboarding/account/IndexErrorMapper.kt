/*
 * Converts a DataError on the current-index stream into a screen ErrorType while passing the index
 * through. NetworkError becomes NoInternetConnectionError, and every other error becomes
 * GeneralError.
 */
package app.onboarding.account

import app.account.domain.DataError
import app.base.ErrorType
import arrow.core.Either
import io.reactivex.functions.Function
import p.b.value
import app.base.toErrorResult

object IndexErrorMapper : Function<Either<DataError, Int>, Either<ErrorType, Int>> {
    override fun apply(t: Either<DataError, Int>): Either<ErrorType, Int> {
        return when (t) {
            is Either.Right -> Either.Right(t.value)
            is Either.Left -> {
                val e = when (t.value) {
                    is DataError.NetworkError -> ErrorType.NoInternetConnectionError
                    else -> ErrorType.GeneralError
                }
                // toErrorResult wraps the chosen type into the error result this mapper returns.
                e.toErrorResult()
            }
        }
    }
}
