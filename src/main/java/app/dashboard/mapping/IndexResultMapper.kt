/*
 * Maps an index result for the current-position stream: a Right value is converted to Int and
 * rewrapped, and a Left becomes NoInternetConnectionError for a network DataError or GeneralError
 * otherwise.
 */
package app.dashboard.mapping

import app.account.domain.DataError
import app.base.ErrorType
import io.reactivex.functions.Function
import p.b.a
import arrow.core.Either
import p.b.i
import app.base.UiModelResults

object IndexResultMapper : Function<a<*, *>, a<*, *>> {
    override fun apply(result: a<*, *>): a<*, *> {
        return when (result) {
            is Either.Right<*> -> Either.Right((result.i as Number).toInt())
            is Either.Left<*> -> UiModelResults.toErrorResult(
                    if (result.i is DataError.NetworkError)
                        ErrorType.NoInternetConnectionError
                    else
                        ErrorType.GeneralError
            )
        }
    }
}
