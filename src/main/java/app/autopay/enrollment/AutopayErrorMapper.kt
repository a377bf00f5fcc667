/*
 * Maps the bank account lookup to the continue button's UI result. A success becomes
 * HasBankAccountPredicate's answer for the account, which may be null; a failure becomes a UI
 * error.
 */
package app.autopay.enrollment

import app.account.domain.DataError
import app.base.ErrorType
import app.base.toErrorResult
import app.base.uiModelSuccess
import arrow.core.Either
import com.solretia.weenergies.models.AutopayBankAccount
import io.reactivex.functions.Function

/** Whether a bank account is chosen, which the account step's continue button needs. */
object AutopayErrorMapper : Function<Either<DataError, AutopayBankAccount?>, Either<ErrorType, Boolean>> {
    /**
     * A NetworkError maps to the no-connection error, and every other DataError maps to the
     * general error.
     */
    override fun apply(t: Either<DataError, AutopayBankAccount?>): Either<ErrorType, Boolean> = when (t) {
        is Either.Right -> HasBankAccountPredicate(t.b).uiModelSuccess
        is Either.Left -> (if (t.a is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError).toErrorResult()
    }
}
