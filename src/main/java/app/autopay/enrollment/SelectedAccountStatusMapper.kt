/*
 * Turns an account load result into the amount text for the selected account. The result is passed
 * to d with AccountAmountFormatter, and the outcome is matched: a Right is rewrapped. On a Left,
 * NetworkError becomes NoInternetConnectionError and anything else becomes GeneralError.
 */
package app.autopay.enrollment

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import app.common.ResourceText
import com.solretia.weenergies.models.Account
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i
import p.b.d

object SelectedAccountStatusMapper : Function<p.b.a<DataError, Account>, p.b.a<ErrorType, ResourceText>> {
    override fun apply(t: p.b.a<DataError, Account>): p.b.a<ErrorType, ResourceText> {
        return when (val amount = t.d(AccountAmountFormatter)) {
            is Either.Right -> Either.Right(amount.i)
            is Either.Left -> UiModelResults.toErrorResult(
                if (amount.i is DataError.NetworkError) {
                    ErrorType.NoInternetConnectionError
                } else {
                    ErrorType.GeneralError
                }
            )
        }
    }
}
