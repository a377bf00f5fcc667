package app.bill.breakdown2

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import io.reactivex.functions.Function
import p.b.a

/**
 * a.c values are rebuilt around the same payload; a.b values become error results.
 */
object StormBillStateMapper : Function<a<*, *>, a<*, *>> {
    override fun apply(t: a<*, *>) = when (t) {
        is a.c -> a.c(t.i)
        is a.b -> UiModelResults.toErrorResult(
            when (t.i as DataError) {
                is DataError.NetworkError -> ErrorType.NoInternetConnectionError.instance
                else -> ErrorType.GeneralError.instance
            }
        )
    }
}
