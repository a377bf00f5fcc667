package app.account.preferences

import app.account.domain.DataError
import app.base.UIError
import app.base.asError
import io.reactivex.functions.Function
import p.b.a
import arrow.core.Either
import p.b.i

internal object AccountResultMapper :
    Function<a<DataError, Any>, a<UIError, Any>> {
    /**
     * The a.c value passes through unchanged; in a.b only NetworkError becomes
     * NoInternetConnectionError, and every other DataError becomes General.
     */
    override fun apply(resultWithErrorType: a<DataError, Any>): a<UIError, Any> =
        when (resultWithErrorType) {
            is Either.Right -> Either.Right(resultWithErrorType.i)
            is Either.Left ->
                when (resultWithErrorType.i) {
                    is DataError.NetworkError ->
                        UIError.NoInternetConnectionError.asError()
                    else -> UIError.General.asError()
                }
        }
}
