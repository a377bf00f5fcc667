package app.servicechoice

import app.account.domain.DataError
import app.base.ErrorType
import app.base.toErrorResult
import io.reactivex.functions.Function

/**
 * Only DataError.NetworkError becomes NoInternetConnectionError, and every other DataError becomes
 * GeneralError. p.b.a.c values keep their content.
 */
class StatusToStateMapper : Function<p.b.a<DataError, Unit>, p.b.a<ErrorType, Unit>> {
    override fun apply(it: p.b.a<DataError, Unit>): p.b.a<ErrorType, Unit> {
        return when (it) {
            is p.b.a.c -> p.b.a.c(it.i)
            is p.b.a.b -> it.i.let { error ->
                (if (error is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError).toErrorResult()
            }
        }
    }

    companion object {
        val instance = StatusToStateMapper()
    }
}
