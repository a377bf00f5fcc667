/*
 * Converts a payment amount result with a DataError into one with an ErrorType for the UI, after
 * passing it through `d` with ErrorDialogModel. A Right is wrapped by uiModelSuccess; a Left
 * becomes NoInternetConnectionError for DataError.NetworkError and GeneralError for any other
 * error.
 */
package app.autopay.enrollment

import app.account.domain.DataError
import app.base.ErrorType
import app.makepayment.PaymentAmount
import arrow.core.Either
import p.b.i
import p.b.d
import app.base.toErrorResult
import app.base.uiModelSuccess

object AmountResultMapper : io.reactivex.functions.Function<p.b.a<DataError, PaymentAmount?>, p.b.a<ErrorType, PaymentAmount?>>{
    override fun apply(t: p.b.a<DataError, PaymentAmount?>): p.b.a<ErrorType, PaymentAmount?> =
        when (val mapped = t.d(ErrorDialogModel)) {
            is Either.Right -> mapped.i.uiModelSuccess
            is Either.Left -> (if (mapped.i is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError).toErrorResult()
        }
}
