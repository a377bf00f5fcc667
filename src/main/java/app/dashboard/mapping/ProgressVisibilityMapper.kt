/*
 * Maps an index result to the left-arrow visibility: d is given NonZeroVisibility, which returns
 * View.GONE for index 0 and View.VISIBLE for 1 or more. A Right outcome is rewrapped as an Int,
 * and a Left becomes NoInternetConnectionError for a network DataError, else GeneralError.
 */
package app.dashboard.mapping

import app.account.domain.DataError
import app.base.ErrorType
import io.reactivex.functions.Function
import p.b.a
import arrow.core.Either
import p.b.i
import p.b.d
import app.base.UiModelResults

object ProgressVisibilityMapper : Function<a<*, *>, a<*, *>> {
    override fun apply(result: a<*, *>): a<*, *> {
        val visibility = result.d(NonZeroVisibility as (Any?) -> Int)

        return when (visibility) {
            is Either.Right<*> -> Either.Right((visibility.i as Number).toInt())
            is Either.Left<*> -> UiModelResults.toErrorResult(
                    if (visibility.i is DataError.NetworkError)
                        ErrorType.NoInternetConnectionError
                    else
                        ErrorType.GeneralError
            )
        }
    }
}
