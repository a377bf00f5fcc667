/*
 * Turns an account result into confirmation header text or a UI error result.
 * ConfirmationHeaderText is handed to d, and the outcome is matched against Either: a Right is
 * rewrapped from its i value, while a Left has its error narrowed to a UI error type.
 */
package app.budget.billing.ui

import app.base.ErrorType
import app.base.UiModelResults
import app.account.domain.DataError
import app.common.ResourceText
import com.solretia.weenergies.models.Account
import p.b.a
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i
import p.b.d

object ConfirmationHeaderStateMapper : Function<a<DataError, Account>, a<ErrorType, ResourceText>> {
    override fun apply(result: a<DataError, Account>): a<ErrorType, ResourceText> =
        when (val mapped = result.d(ConfirmationHeaderText)) {
            is Either.Right -> Either.Right(mapped.i)
            is Either.Left -> {
                // Only DataError.NetworkError is singled out; every other DataError becomes
                // GeneralError.
                val errorType =
                    when (mapped.i) {
                        is DataError.NetworkError -> ErrorType.NoInternetConnectionError
                        else -> ErrorType.GeneralError
                    }

                // The chosen error type goes to UiModelResults.toErrorResult, whose value is
                // returned.
                UiModelResults.toErrorResult(errorType)
            }
        }
}
