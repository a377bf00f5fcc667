package app.bill.breakdown

import app.account.domain.DataError
import app.base.UIError
import app.base.uiModelError
import arrow.core.Either
import io.reactivex.functions.Function

/**
 * Maps a list result to the flag indicating whether the list is empty.
 */
object IsEmptyMapper : Function<Either<DataError, List<Any>>, Either<UIError, Boolean>> {
    /**
     * A NetworkError maps to NoInternetConnectionError and anything else to General. An empty list
     * gives Right(true).
     */
    override fun apply(result: Either<DataError, List<Any>>): Either<UIError, Boolean> =
        result.fold(
            { error ->
                uiModelError(
                    when (error) {
                        is DataError.NetworkError -> UIError.NoInternetConnectionError
                        else -> UIError.General
                    }
                )
            },
            { Either.Right(it.isEmpty()) }
        )
}
