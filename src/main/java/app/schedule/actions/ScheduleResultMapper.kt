/*
 * Maps a scheduling result for display: a Right is rewrapped as ResourceText, and a Left is turned
 * into NoInternetConnectionError for a network failure or GeneralError otherwise.
 */
package app.schedule.actions

import app.account.domain.DataError
import app.base.ErrorType
import app.common.ResourceText
import io.reactivex.functions.Function
import p.b.a
import arrow.core.Either
import p.b.i
import app.base.UiModelResults

object ScheduleResultMapper : Function<a<*, *>, a<*, *>> {
    override fun apply(result: a<*, *>): a<*, *> {
        return when (result) {
            is Either.Right<*> -> Either.Right(result.i as ResourceText)
            is Either.Left<*> -> {
                // A Left must hold a DataError; unlike the is-checks in the tour mappers, this
                // cast throws ClassCastException for any other value.
                val errorType = result.i as DataError
                UiModelResults.toErrorResult(if (errorType is DataError.NetworkError)
                    ErrorType.NoInternetConnectionError
                else
                    ErrorType.GeneralError
                )
            }
        }
    }
}
