package app.payment.summary

import app.base.ErrorType
import app.mobile.core.base.toErrorResult
import app.account.domain.DataError
import com.solretia.weenergies.models.PaymentArrangementDetails

internal object PaymentArrangementLabelResultMapper :
    r.a.d0.j<p.b.a<DataError, PaymentArrangementDetails>, p.b.a<ErrorType, Pair<Int, Int>>> {
    override fun apply(result: p.b.a<DataError, PaymentArrangementDetails>): p.b.a<ErrorType, Pair<Int, Int>> {
        // Matching is on what result.d(PaymentArrangementLabel) returns: a drawable and
        // accessibility string pair.
        return when (val labelData = result.d(PaymentArrangementLabel)) {
            is p.b.a.c -> {
                p.b.a.c(labelData.i)
            }
            is p.b.a.b -> {
                // NetworkError maps to NoInternetConnectionError; every other DataError maps to
                // GeneralError.
                when (labelData.i) {
                    is DataError.NetworkError -> {
                        ErrorType.NoInternetConnectionError.instance.toErrorResult()
                    }
                    else -> {
                        ErrorType.GeneralError.instance.toErrorResult()
                    }
                }
            }
        }
    }
}
