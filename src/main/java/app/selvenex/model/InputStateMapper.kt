/*
 * Turns an account result into its label via AccountLabelSelector, or into an ErrorType:
 * NetworkError becomes NoInternetConnectionError and any other DataError becomes GeneralError,
 * wrapped by toErrorResult.
 */
package app.selvenex.model

import app.account.domain.DataError
import arrow.core.Either
import com.solretia.weenergies.models.Account
import io.reactivex.functions.Function
import app.base.ErrorType
import app.base.toErrorResult

object InputStateMapper : Function<Either<DataError, Account>, Either<ErrorType, String>> {
  override fun apply(it: Either<DataError, Account>): Either<ErrorType, String> = when (val result = it.map(AccountLabelSelector)) {
    is Either.Right -> Either.Right(result.b)
    is Either.Left -> when (result.a) {
      is DataError.NetworkError -> ErrorType.NoInternetConnectionError
      else -> ErrorType.GeneralError
    }.toErrorResult()
  }
}
