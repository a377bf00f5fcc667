/*
 * Converts a list load into an emptiness flag for the UI, while failures are mapped to ErrorType
 * instead.
 */
package app.bill.breakdown

import app.account.domain.DataError
import arrow.core.Either
import io.reactivex.functions.Function
import app.base.ErrorType
import app.base.UiModelResults

/**
 * Maps a list result to the flag indicating whether the list is empty.
 */
object IsEmptyMapper : Function<Either<DataError, List<Any>>, Either<ErrorType, Boolean>> {
    /**
     * An empty list yields Right(true) and a non-empty one yields Right(false). A failed load
     * never reaches isEmpty.
     */
    override fun apply(result: Either<DataError, List<Any>>): Either<ErrorType, Boolean> =
        result.fold(
            { error ->
                UiModelResults.toErrorResult(
                    when (error) {
                        is DataError.NetworkError -> ErrorType.NoInternetConnectionError
                        else -> ErrorType.GeneralError
                    }
                )
            },
            { Either.Right(it.isEmpty()) }
        )
}
