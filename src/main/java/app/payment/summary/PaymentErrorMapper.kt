package app.payment.summary

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults

object PaymentErrorMapper : r.a.d0.j<p.b.a<DataError, Boolean>, p.b.a<ErrorType, Boolean>> {
    override fun apply(value: p.b.a<DataError, Boolean>): p.b.a<ErrorType, Boolean> {
        // p.b.a.c values pass through as is. For p.b.a.b, NetworkError becomes
        // NoInternetConnectionError and every other DataError becomes GeneralError.
        return when (value) {
            is p.b.a.c -> {
                p.b.a.c(value.i)
            }
            is p.b.a.b -> {
                UiModelResults.toErrorResult(when (value.i) {
                    is DataError.NetworkError -> ErrorType.NoInternetConnectionError.instance
                    else -> ErrorType.GeneralError.instance
                })
            }
        }
    }
}
