/*
 * Applies the same error conversion to the combined submit label. A ResourceText passes through,
 * and NetworkError becomes NoInternetConnectionError.
 */
package app.onboarding.account

import app.account.domain.DataError
import app.base.ErrorType
import app.common.ResourceText
import arrow.core.Either
import io.reactivex.functions.Function
import p.b.value
import app.base.toErrorResult

object ResultErrorMapper : Function<Either<DataError, ResourceText>, Either<ErrorType, ResourceText>> {
    override fun apply(t: Either<DataError, ResourceText>): Either<ErrorType, ResourceText> {
        return when (t) {
            is Either.Right -> Either.Right(t.value)
            is Either.Left -> {
                // Only NetworkError is told apart; every other DataError becomes GeneralError and
                // loses its detail.
                val e = when (t.value) {
                    is DataError.NetworkError -> ErrorType.NoInternetConnectionError
                    else -> ErrorType.GeneralError
                }
                e.toErrorResult()
            }
        }
    }
}
