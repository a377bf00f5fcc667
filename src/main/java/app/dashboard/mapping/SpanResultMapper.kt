package app.dashboard.mapping

import app.account.domain.DataError
import app.base.ErrorType
import app.base.uiModelError
import io.reactivex.functions.Function

/**
 * Applies SpanForPosition through d, then narrows errors as AccountStateMapper does: network
 * errors become no-internet, others general.
 */
object SpanResultMapper : Function<p.b.a<DataError, Int>, p.b.a<ErrorType, Int>> {
    override fun apply(it: p.b.a<DataError, Int>): p.b.a<ErrorType, Int> =
            when (val spans = it.d(SpanForPosition)) {
                is p.b.a.c -> p.b.a.c(spans.i)
                is p.b.a.b -> when (spans.i) {
                    is DataError.NetworkError -> ErrorType.NoInternetConnectionError
                    else -> ErrorType.GeneralError
                }.uiModelError
            }
}
