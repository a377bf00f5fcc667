package app.bill.breakdown

import app.account.domain.DataError
import app.base.UIError
import app.base.uiModelError
import arrow.core.Either
import io.reactivex.functions.Function

/**
 * This is the untyped form of the success forwarders. The value passes through unchanged and only
 * the DataError is translated.
 */
object ForwardSuccessRaw : Function<Either<DataError, Any>, Either<UIError, Any>> {
    override fun apply(result: Either<DataError, Any>): Either<UIError, Any> =
        result.fold(
            { error ->
                uiModelError(
                    when (error) {
                        is DataError.NetworkError -> UIError.NoInternetConnectionError
                        else -> UIError.General
                    }
                )
            },
            { Either.Right(it) }
        )
}
