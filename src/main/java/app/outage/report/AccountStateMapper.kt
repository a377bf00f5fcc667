package app.outage.report

import app.account.domain.DataError
import app.base.ErrorType
import arrow.core.Either
import com.solretia.weenergies.models.Account
import io.reactivex.functions.Function

/**
 * Whether the selected account is gas-only (the host then shows the gas-leak tabs instead of the
 * outage cards). A network failure is NoInternetConnectionError, any other GeneralError.
 */
object AccountStateMapper : Function<Either<DataError, Account>, Either<ErrorType, Boolean>> {
    override fun apply(result: Either<DataError, Account>): Either<ErrorType, Boolean> =
        when (result) {
            is Either.Right -> Either.Right(result.b.isGasOnly)
            is Either.Left -> Either.Left(
                if (result.a is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError
            )
        }
}
