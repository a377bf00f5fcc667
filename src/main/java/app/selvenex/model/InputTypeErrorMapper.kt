/*
 * Keeps a successful InputType unchanged and converts a DataError into an ErrorType: NetworkError
 * becomes NoInternetConnectionError, anything else GeneralError. SelveNexViewModel applies it to
 * form uiErrors.
 */
package app.selvenex.model

import app.account.domain.DataError
import arrow.core.Either
import io.reactivex.functions.Function
import app.base.ErrorType
import app.base.toErrorResult

object InputTypeErrorMapper : Function<Either<DataError, InputType>, Either<ErrorType, InputType>> {
  override fun apply(it: Either<DataError, InputType>): Either<ErrorType, InputType> = when (it) {
    is Either.Right -> Either.Right(it.b)
    is Either.Left -> when (it.a) {
      is DataError.NetworkError -> ErrorType.NoInternetConnectionError
      else -> ErrorType.GeneralError
    }.toErrorResult()
  }
}
