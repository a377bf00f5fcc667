package app.selvenex.model

import app.account.domain.DataError
import app.base.UIError
import app.base.unitDataModel
import arrow.core.Either
import com.solretia.weenergies.models.Account
import io.reactivex.functions.Function

object InputStateMapper : Function<Either<DataError, Account>, Either<UIError, String>> {
  /**
   * Labels the account by nickname, else address; errors map as in InputTypeErrorMapper, network
   * versus General.
   */
  override fun apply(it: Either<DataError, Account>): Either<UIError, String> = when (val result = it.map(AccountLabelSelector)) {
    is Either.Right -> Either.Right(result.b)
    is Either.Left -> when (result.a) {
      is DataError.NetworkError -> UIError.NoInternetConnectionError
      else -> UIError.General
    }.unitDataModel
  }
}
