package app.servicechoice

import app.account.domain.DataError
import app.base.ErrorType
import app.base.toErrorResult
import io.reactivex.functions.Function

/**
 * Any p.b.a.c input yields Unit. NetworkError becomes NoInternetConnectionError, and any other
 * DataError becomes GeneralError.
 */
class UnitResultMapper : Function<p.b.a<DataError, Unit>, p.b.a<ErrorType, Unit>> {
    override fun apply(t: p.b.a<DataError, Unit>): p.b.a<ErrorType, Unit> {
        return when (t) {
            is p.b.a.c -> p.b.a.c(Unit)
            is p.b.a.b -> t.i.let { error ->
                (if (error is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError).toErrorResult()
            }
        }
    }

    companion object {
        val instance = UnitResultMapper()
    }
}
