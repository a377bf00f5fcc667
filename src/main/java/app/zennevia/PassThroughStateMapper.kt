package app.zennevia

import app.account.domain.DataError
import app.base.ErrorType
import app.base.toErrorResult
import io.reactivex.functions.Function
import p.b.a

internal object PassThroughStateMapper : Function<a<*, *>, a<*, *>> {
    override fun apply(result: a<*, *>): a<*, *> {
        // The a.b payload, which must be a DataError, becomes an error result; a.c values are
        // rewrapped unchanged.
        return when (result) {
            is a.b -> {
                val error: DataError = result.i as DataError
                val errorType: ErrorType = if (error is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError
                toErrorResult(errorType)
            }
            is a.c -> {
                val value: Any? = result.i
                a.c(value)
            }
        }
    }
}
