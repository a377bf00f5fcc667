/*
 * Inverts a successful boolean result before handing it to the UI. The value is negated with
 * NegateFunction while still inside the DataError Either, so Right(true) becomes Right(false).
 * Errors are mapped to ErrorType as in the sibling mappers.
 */
package app.bill.breakdown

import app.account.domain.DataError
import arrow.core.Either
import io.reactivex.functions.Function
import app.base.ErrorType
import app.base.UiModelResults

object NegateBooleanMapper : Function<Either<DataError, Boolean>, Either<ErrorType, Boolean>> {
    override fun apply(result: Either<DataError, Boolean>): Either<ErrorType, Boolean> {
        return result.map(NegateFunction).fold(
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
}
