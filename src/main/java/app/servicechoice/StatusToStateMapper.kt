/*
 * Maps a data-layer unit result to an error-typed result. Success keeps its value in a new Right.
 * A network error turns into NoInternetConnectionError and every other data error into
 * GeneralError, each via toErrorResult.
 */
package app.servicechoice

import app.account.domain.DataError
import app.base.ErrorType
import app.base.toErrorResult
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i

class StatusToStateMapper : Function<p.b.a<DataError, Unit>, p.b.a<ErrorType, Unit>> {
    override fun apply(it: p.b.a<DataError, Unit>): p.b.a<ErrorType, Unit> {
        return when (it) {
            is Either.Right -> Either.Right(it.i)
            is Either.Left -> it.i.let { error ->
                (if (error is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError).toErrorResult()
            }
        }
    }

    companion object {
        val instance = StatusToStateMapper()
    }
}
