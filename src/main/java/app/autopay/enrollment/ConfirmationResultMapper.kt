/*
 * Builds the confirmation schedule from an account result: `d` applies
 * EnrollmentConfirmationMapper, a Right is wrapped by uiModelSuccess, and a Left maps to
 * NoInternetConnectionError for DataError.NetworkError or GeneralError for any other error.
 */
package app.autopay.enrollment

import app.account.domain.DataError
import app.base.ErrorType
import com.solretia.weenergies.models.Account
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i
import p.b.d
import app.base.toErrorResult
import app.base.uiModelSuccess

object ConfirmationResultMapper : Function<p.b.a<DataError, Account>, p.b.a<ErrorType, ConfirmationSchedule>> {
    override fun apply(t: p.b.a<DataError, Account>): p.b.a<ErrorType, ConfirmationSchedule> =
        when (val mapped = t.d(EnrollmentConfirmationMapper)) {
            is Either.Right -> mapped.i.uiModelSuccess
            is Either.Left -> (if (mapped.i is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError).toErrorResult()
        }
}
