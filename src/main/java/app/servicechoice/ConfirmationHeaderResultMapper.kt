/*
 * Rx Function that turns an account result into a header text result. It hands
 * ConfirmationHeaderMapper to d, then re-wraps a Right outcome as the text or turns a Left outcome
 * into an ErrorType.
 */
package app.servicechoice

import app.account.domain.DataError
import app.base.ErrorType
import app.common.ResourceText
import com.solretia.weenergies.models.Account
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i
import p.b.d
import app.base.UiModelResults

object ConfirmationHeaderResultMapper :
        Function<p.b.a<DataError, Account>, p.b.a<ErrorType, ResourceText>> {
    override fun apply(result: p.b.a<DataError, Account>): p.b.a<ErrorType, ResourceText> =
            when (val mapped = result.d(ConfirmationHeaderMapper)) {
                is Either.Right -> Either.Right(mapped.i)
                is Either.Left -> UiModelResults.toErrorResult(if (mapped.i is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError)
            }
}
