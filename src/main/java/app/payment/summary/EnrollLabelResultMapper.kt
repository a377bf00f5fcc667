package app.payment.summary

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import app.common.ResourceText

object EnrollLabelResultMapper : r.a.d0.j<p.b.a<DataError, Boolean>, p.b.a<ErrorType, ResourceText>> {
    override fun apply(value: p.b.a<DataError, Boolean>): p.b.a<ErrorType, ResourceText> {
        // Any DataError other than NetworkError collapses to GeneralError, so its detail is
        // dropped before reaching the UI.
        return when (val mapped = value.d(EnrollLabelMapper)) {
            is p.b.a.c -> p.b.a.c(mapped.i)
            is p.b.a.b -> {
                val errorType = when (mapped.i) {
                    is DataError.NetworkError -> ErrorType.NoInternetConnectionError.instance
                    else -> ErrorType.GeneralError.instance
                }
                UiModelResults.toErrorResult(errorType)
            }
        }
    }
}
