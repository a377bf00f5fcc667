package app.onboarding.notifications

import app.account.domain.DataError
import app.base.ErrorType
import app.base.toErrorResult
import io.reactivex.functions.Function

object AccountResultMapper : Function<p.b.a<DataError, Any>, p.b.a<ErrorType, Any>> {
    override fun apply(it: p.b.a<DataError, Any>): p.b.a<ErrorType, Any> = when (it) {
        is p.b.a.c -> p.b.a.c(it.i)
        is p.b.a.b -> {
            // Only NetworkError becomes NoInternetConnectionError; every other DataError becomes
            // GeneralError and its detail is dropped.
            val error = if (it.i is DataError.NetworkError) {
                ErrorType.NoInternetConnectionError.instance
            } else {
                ErrorType.GeneralError.instance
            }.toErrorResult<Any>()

            error
        }
    }
}
