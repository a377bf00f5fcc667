/*
 * Converts a data-layer unit result into an error-typed one. Success is rebuilt as a Right holding
 * the same value. A network error maps to NoInternetConnectionError and any other error to
 * GeneralError through toErrorResult.
 */
package app.servicechoice

import app.account.domain.DataError
import app.base.ErrorType
import app.base.toErrorResult
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i

class ViewStateMapper : Function<p.b.a<DataError, Unit>, p.b.a<ErrorType, Unit>> {
    override fun apply(t: p.b.a<DataError, Unit>): p.b.a<ErrorType, Unit> {
        return when (t) {
            is Either.Right -> Either.Right(t.i)
            is Either.Left -> t.i.let { error ->
                (if (error is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError).toErrorResult()
            }
        }
    }

    companion object {
        val instance = ViewStateMapper()
    }
}
