package app.zennevia

import app.account.domain.DataError
import app.base.ErrorType
import app.base.toErrorResult
import io.reactivex.functions.Function
import p.b.a

internal object StateRelayMapper : Function<a<*, *>, a<*, *>> {
    override fun apply(subject: a<*, *>): a<*, *> {
        // Same mapping as PassThroughStateMapper: NetworkError becomes NoInternetConnectionError,
        // other DataErrors become GeneralError, and a.c is rewrapped.
        return when (subject) {
            is a.b -> {
                val error: DataError = subject.i as DataError
                val errorType: ErrorType = if (error is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError
                toErrorResult(errorType)
            }
            is a.c -> {
                a.c(subject.i)
            }
        }
    }
}
