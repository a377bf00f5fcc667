/*
 * Turns the enrolled flag into the string resource id of the account step's button, wrapped as a
 * UI success, or into a UI error.
 */
package app.autopay.enrollment

import app.account.domain.DataError
import app.base.ErrorType
import app.base.toErrorResult
import app.base.uiModelSuccess
import arrow.core.Either
import com.wecenergygroup.wps.R
import io.reactivex.functions.Function

/** The account step's button text: update for an enrolled account, enroll otherwise. */
object AutopayResultMapper2 : Function<Either<DataError, Boolean>, Either<ErrorType, Int>> {
    /**
     * True picks the update text and false the enroll text. A NetworkError becomes the
     * no-connection error, and any other failure the general error.
     */
    override fun apply(t: Either<DataError, Boolean>): Either<ErrorType, Int> = when (t) {
        is Either.Right -> (if (t.b) R.string.automatic_payment_account_update else R.string.automatic_payment_account_enroll).uiModelSuccess
        is Either.Left -> (if (t.a is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError).toErrorResult()
    }
}
