/*
 * Turns an account load result into a UI result. A loaded Account passes through unchanged. A
 * NetworkError becomes NoInternetConnectionError and any other DataError becomes GeneralError,
 * both handed to UiModelResults.toErrorResult.
 */
package app.bill.breakdown

import app.account.domain.DataError
import arrow.core.Either
import com.solretia.weenergies.models.Account
import io.reactivex.functions.Function
import app.base.ErrorType
import app.base.UiModelResults

object AccountSuccessMapper : Function<Either<DataError, Account>, Either<ErrorType, Account>> {
    override fun apply(result: Either<DataError, Account>): Either<ErrorType, Account> =
        result.fold(
            { error ->
                UiModelResults.toErrorResult(
                    when (error) {
                        is DataError.NetworkError -> ErrorType.NoInternetConnectionError
                        else -> ErrorType.GeneralError
                    }
                )
            },
            { Either.Right(it) }
        )
}
