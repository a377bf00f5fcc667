package app.account.preferences

import app.base.ErrorType
import app.client.core.base.errorResult
import app.account.domain.DataError
import io.reactivex.functions.Function

/**
 * Same mapping rule as ResultMapper: Network stays Network, any other DataError becomes General.
 */
object ResultPassthrough : Function<p.b.a<DataError, Any?>, p.b.a<ErrorType, Any?>> {
    override fun apply(it: p.b.a<DataError, Any?>): p.b.a<ErrorType, Any?> = when (it) {
        is p.b.a.c -> p.b.a.c(it.i)
        is p.b.a.b -> errorResult(if (it.i is DataError.Network) ErrorType.Network else ErrorType.General)
    }
}
