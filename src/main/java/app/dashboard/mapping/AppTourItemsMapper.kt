/*
 * Turns an account result into tour pages for the view model's item stream: d is called with
 * AppTourItemsProvider, and its outcome is matched as Either.Right, which is rewrapped as a Right
 * list, or Either.Left, which becomes an error result.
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

object AppTourItemsMapper : Function<a<*, *>, a<*, *>> {
    override fun apply(result: a<*, *>): a<*, *> {
        val resultWithItems = result.d(AppTourItemsProvider as (Any?) -> Any)

        return when (resultWithItems) {
            is Either.Right<*> -> Either.Right(resultWithItems.i as List<*>)
            is Either.Left<*> -> {
                // A network DataError becomes NoInternetConnectionError; any other Left value
                // becomes GeneralError.
                UiModelResults.toErrorResult(
                        if (resultWithItems.i is DataError.NetworkError)
                            ErrorType.NoInternetConnectionError
                        else
                            ErrorType.GeneralError
                )
            }
        }
    }
}
