/*
 * Maps a loaded payment amount to the schedule button's enabled state, and passes failures on as
 * no-connection or general errors.
 */
package app.autopay.enrollment

import app.account.domain.DataError
import app.base.ErrorType
import app.base.toErrorResult
import app.base.uiModelSuccess
import app.makepayment.PaymentAmount
import arrow.core.Either
import io.reactivex.functions.Function

/** Whether a payment of more than nothing is chosen (the schedule button's enabled state). */
object ResultNonZeroMapper : Function<Either<DataError, PaymentAmount?>, Either<ErrorType, Boolean>> {
    /**
     * A null amount counts as 0.0, so it gives false, and 25.0 gives true. Only a NetworkError
     * becomes no connection.
     */
    override fun apply(t: Either<DataError, PaymentAmount?>): Either<ErrorType, Boolean> = when (t) {
        is Either.Right -> ((t.b?.amount ?: 0.0) > 0.0).uiModelSuccess
        is Either.Left -> (if (t.a is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError).toErrorResult()
    }
}
