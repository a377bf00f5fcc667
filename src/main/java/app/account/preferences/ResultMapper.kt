package app.account.preferences

import app.base.ErrorType
import app.account.domain.DataError
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i
import app.base.UiModelResults

// Maps a data-layer error to the UI error type; success values pass through.
object ResultMapper : Function<p.b.a<DataError, Any?>, p.b.a<ErrorType, Any?>> {
    /**
     * Only DataError.Network maps to ErrorType.Network; every other DataError becomes
     * ErrorType.General.
     */
    override fun apply(it: p.b.a<DataError, Any?>): p.b.a<ErrorType, Any?> = when (it) {
        is Either.Right -> Either.Right(it.i)
        is Either.Left -> UiModelResults.toErrorResult(if (it.i is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError)
    }
}
