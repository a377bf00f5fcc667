package app.autopay.enrollment

import app.account.domain.DataError
import app.base.ErrorType
import app.base.asFailure
import app.base.asSuccess
import app.makepayment.PaymentAmount
import arrow.core.Either
import p.b.i
import p.b.d

/**
 * A DataError.NoConnection becomes ErrorType.NoConnection; every other error becomes
 * ErrorType.Generic.
 */
object AmountResultMapper : io.reactivex.functions.Function<p.b.a<DataError, PaymentAmount?>, p.b.a<ErrorType, PaymentAmount?>>{
    override fun apply(t: p.b.a<DataError, PaymentAmount?>): p.b.a<ErrorType, PaymentAmount?> =
        when (val mapped = t.d(ErrorDialogModel)) {
            is Either.Right -> mapped.i.asSuccess()
            is Either.Left -> (if (mapped.i is DataError.NoConnection) ErrorType.NoConnection else ErrorType.Generic).asFailure()
        }
}
