/*
 * Converts a DataError on the loaded nickname list into a screen ErrorType and leaves a successful
 * list untouched. NetworkError becomes NoInternetConnectionError, and any other error becomes
 * GeneralError.
 */
package app.onboarding.account

import app.account.domain.DataError
import app.base.ErrorType
import arrow.core.Either
import io.reactivex.functions.Function
import p.b.value
import app.base.toErrorResult

object NicknameListErrorMapper : Function<Either<DataError, List<AccountNicknameListItem>>, Either<ErrorType, List<AccountNicknameListItem>>> {
    override fun apply(t: Either<DataError, List<AccountNicknameListItem>>): Either<ErrorType, List<AccountNicknameListItem>> {
        return when (t) {
            is Either.Right -> Either.Right(t.value)
            is Either.Left -> {
                val e = when (t.value) {
                    is DataError.NetworkError -> ErrorType.NoInternetConnectionError
                    else -> ErrorType.GeneralError
                }
                // toErrorResult wraps the chosen type into the mapper's error result.
                e.toErrorResult()
            }
        }
    }
}
