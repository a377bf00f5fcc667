package app.payment.summary

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import app.common.ResourceText
import com.solretia.weenergies.models.PaymentArrangementDetails

object DownPaymentAmountResultMapper : r.a.d0.j<p.b.a<DataError, PaymentArrangementDetails>, p.b.a<ErrorType, ResourceText>> {
    override fun apply(value: p.b.a<DataError, PaymentArrangementDetails>): p.b.a<ErrorType, ResourceText> {
        // A missing installment is never an error here because it has already become 0.0. Only
        // p.b.a.b inputs produce NoInternetConnectionError or GeneralError.
        return when (val accountNameResult = value.d(DownPaymentAmountMapper)) {
            is p.b.a.c -> p.b.a.c(accountNameResult.i)
            is p.b.a.b -> {
                val errorType = when (accountNameResult.i) {
                    is DataError.NetworkError -> ErrorType.NoInternetConnectionError.instance
                    else -> ErrorType.GeneralError.instance
                }
                UiModelResults.toErrorResult(errorType)
            }
        }
    }
}
