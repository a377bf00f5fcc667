package app.selvenex.model

import app.account.domain.DataError
import app.base.UIError
import app.base.unitDataModel
import arrow.core.Either
import io.reactivex.functions.Function

object InputTypeErrorMapper : Function<Either<DataError, InputType>, Either<UIError, InputType>> {
  /**
   * Only NetworkError gets its own UI error; every other DataError collapses to General.
   */
  override fun apply(it: Either<DataError, InputType>): Either<UIError, InputType> = when (it) {
    is Either.Right -> Either.Right(it.b)
    is Either.Left -> when (it.a) {
      is DataError.NetworkError -> UIError.NoInternetConnectionError
      else -> UIError.General
    }.unitDataModel
  }
}
