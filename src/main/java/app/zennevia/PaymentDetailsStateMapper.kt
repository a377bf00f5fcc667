package app.zennevia

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import app.common.ResourceText
import com.solretia.weenergies.models.PaymentArrangementDetails
import io.reactivex.functions.Function

object PaymentDetailsStateMapper :
    Function<p.b.a<DataError, PaymentArrangementDetails>, p.b.a<ErrorType, ResourceText>> {
    /**
     * PaymentDetailsAmountMapper is handed to d, so the value side becomes balance text. Errors
     * narrow to NetworkError as no internet, otherwise GeneralError.
     */
    override fun apply(t: p.b.a<DataError, PaymentArrangementDetails>): p.b.a<ErrorType, ResourceText> =
        when (val mapped = t.d(
            PaymentDetailsAmountMapper
        )) {
            is p.b.a.c -> p.b.a.c(mapped.i)
            is p.b.a.b -> {
                val errorType = if (mapped.i is DataError.NetworkError) {
                    ErrorType.NoInternetConnectionError
                } else {
                    ErrorType.GeneralError
                }

                UiModelResults.failure(errorType)
            }
        }
}
