package app.payment.summary

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import app.common.ResourceText
import com.solretia.weenergies.models.PaymentArrangementDetails

object ActionLabelResultMapper : r.a.d0.j<p.b.a<DataError, PaymentArrangementDetails>, p.b.a<ErrorType, ResourceText>> {
    override fun apply(value: p.b.a<DataError, PaymentArrangementDetails>): p.b.a<ErrorType, ResourceText> {
        // The label comes from ArrangementActionLabelMapper. Failures are reduced to
        // NoInternetConnectionError for NetworkError and to GeneralError for any other DataError.
        return when (val mapped = value.d(ArrangementActionLabelMapper)) {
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
