/*
 * Reduces the chosen PaymentDate to its option for the date radios, dropping the date itself;
 * failures become UI errors.
 */
package app.autopay.enrollment

import app.account.domain.DataError
import app.base.ErrorType
import app.base.toErrorResult
import app.base.uiModelSuccess
import app.makepayment.PaymentDate
import app.makepayment.PaymentDateOption
import arrow.core.Either
import io.reactivex.functions.Function

/** The option of the chosen payment date, which decides the checked radio. */
object EnrollmentResultMapper : Function<Either<DataError, PaymentDate>, Either<ErrorType, PaymentDateOption>> {
    /**
     * For example, a PaymentDate of type OTHER_DATE yields OTHER_DATE. A NetworkError gives the
     * no-connection error, and any other failure the general error.
     */
    override fun apply(t: Either<DataError, PaymentDate>): Either<ErrorType, PaymentDateOption> = when (t) {
        is Either.Right -> t.b.type.uiModelSuccess
        is Either.Left -> (if (t.a is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError).toErrorResult()
    }
}
