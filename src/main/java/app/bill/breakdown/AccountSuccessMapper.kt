package app.bill.breakdown

import app.account.domain.DataError
import app.base.UIError
import app.base.uiModelError
import arrow.core.Either
import com.solretia.weenergies.models.Account
import io.reactivex.functions.Function

/**
 * The account passes through unchanged. A NetworkError becomes NoInternetConnectionError, and
 * every other error becomes General.
 */
object AccountSuccessMapper : Function<Either<DataError, Account>, Either<UIError, Account>> {
    override fun apply(result: Either<DataError, Account>): Either<UIError, Account> =
        result.fold(
            { error ->
                uiModelError(
                    when (error) {
                        is DataError.NetworkError -> UIError.NoInternetConnectionError
                        else -> UIError.General
                    }
                )
            },
            { Either.Right(it) }
        )
}
