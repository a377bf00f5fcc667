/*
 * Applies the same error conversion to the Boolean first-account flag: the value passes through,
 * and NetworkError becomes NoInternetConnectionError.
 */
package app.onboarding.account

import app.account.domain.DataError
import app.base.ErrorType
import arrow.core.Either
import io.reactivex.functions.Function
import p.b.value
import app.base.toErrorResult

object NicknameErrorMapper : Function<Either<DataError, Boolean>, Either<ErrorType, Boolean>> {
    override fun apply(t: Either<DataError, Boolean>): Either<ErrorType, Boolean> {
        return when (t) {
            is Either.Right -> Either.Right(t.value)
            is Either.Left -> {
                // Every DataError that is not a NetworkError maps to GeneralError here.
                val e = when (t.value) {
                    is DataError.NetworkError -> ErrorType.NoInternetConnectionError
                    else -> ErrorType.GeneralError
                }
                e.toErrorResult()
            }
        }
    }
}
