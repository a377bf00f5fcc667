/*
 * Maps any result to UI state: an Either.Left must hold a DataError and becomes a UiModelResults
 * error, NoInternetConnectionError for a NetworkError and GeneralError otherwise, while an
 * Either.Right's i is rewrapped untouched.
 */
package app.zennevia

import app.account.domain.DataError
import app.base.ErrorType
import io.reactivex.functions.Function
import p.b.a
import arrow.core.Either
import p.b.i
import app.base.UiModelResults

internal object PassThroughStateMapper : Function<a<*, *>, a<*, *>> {
    override fun apply(result: a<*, *>): a<*, *> {
        return when (result) {
            is Either.Left -> {
                val error: DataError = result.i as DataError
                val errorType: ErrorType = if (error is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError
                UiModelResults.toErrorResult(errorType)
            }
            is Either.Right -> {
                val value: Any? = result.i
                Either.Right(value)
            }
        }
    }
}
