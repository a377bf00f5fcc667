package app.servicechoice

import app.account.domain.DataError
import app.base.ErrorType
import app.base.toErrorResult
import io.reactivex.functions.Function

/**
 * NetworkError maps to NoInternetConnectionError, and any other DataError maps to GeneralError.
 * p.b.a.c values keep their content unchanged.
 */
class ViewStateMapper : Function<p.b.a<DataError, Unit>, p.b.a<ErrorType, Unit>> {
    override fun apply(t: p.b.a<DataError, Unit>): p.b.a<ErrorType, Unit> {
        return when (t) {
            is p.b.a.c -> p.b.a.c(t.i)
            is p.b.a.b -> t.i.let { error ->
                (if (error is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError).toErrorResult()
            }
        }
    }

    companion object {
        val instance = ViewStateMapper()
    }
}
